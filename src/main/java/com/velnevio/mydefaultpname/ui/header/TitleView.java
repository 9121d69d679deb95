/*
 * Stores one title string, empty until it is set; setTitle keeps null as given.
 */
package com.velnevio.mydefaultpname.ui.header;

/** The screen's header; the screen shows its title at the top. */
public class TitleView {

	private String title = "";

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
