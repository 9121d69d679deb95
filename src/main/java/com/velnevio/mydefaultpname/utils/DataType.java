/*
 * Kinds of data, with BOOTH as the only constant.
 */
package com.velnevio.mydefaultpname.utils;

public enum DataType {
	BOOTH
}
