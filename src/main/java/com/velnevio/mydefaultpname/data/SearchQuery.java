/*
 * Collects fields, conditions, parameters and sorts; toSql joins them into one SELECT for a named
 * table, and getArgs gives the parameters in the order their ? marks appear. Conditions are joined
 * with AND, and field and table names go into the SQL text as they are given.
 */
package com.velnevio.mydefaultpname.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A query on one table; every value goes in as an SQL parameter. */
public class SearchQuery {

	private final List<String> fields = new ArrayList<String>();
	private final List<String> sorts = new ArrayList<String>();
	private final List<String> conditions = new ArrayList<String>();
	private final List<String> args = new ArrayList<String>();
	private boolean distinct = false;

	/** Rows whose field equals the value. */
	public void put(String field, String value) {
		conditions.add(field + " = ?");
		args.add(value);
	}

	/** Rows whose field is one of the values; "buildCodeFilter" is the poster's build code. */
	public void putList(String field, List<String> values) {
		// Any other field name is used as the column itself.
		String column = "buildCodeFilter".equals(field) ? "buildCode" : field;
		// One ? per value, so three values give "IN (?, ?, ?)".
		conditions.add(column + " IN (" + TextUtils.join(", ", Collections.nCopies(values.size(), "?")) + ")");
		args.addAll(values);
	}

	/** Rows whose field has a value other than the one given: addFilter(field, "") keeps set ones. */
	public void addFilter(String field, String value) {
		// A NULL never compares as true, so rows whose field is NULL are dropped along with those
		// equal to the value.
		conditions.add(field + " <> ?");
		args.add(value);
	}

	public void addField(String field) {
		fields.add(field);
	}

	public void addSort(String field) {
		sorts.add(field);
	}

	public void setDistinct(boolean distinct) {
		this.distinct = distinct;
	}

	public String toSql(String table) {
		// With the field name, the condition "track = ?" and the sort name, this gives "SELECT
		// name FROM booths WHERE track = ? ORDER BY name".
		return "SELECT " + (distinct ? "DISTINCT " : "") + (fields.isEmpty() ? "*" : TextUtils.join(", ", fields))
				+ " FROM " + table
				+ (conditions.isEmpty() ? "" : " WHERE " + TextUtils.join(" AND ", conditions))
				+ (sorts.isEmpty() ? "" : " ORDER BY " + TextUtils.join(", ", sorts));
	}

	public String[] getArgs() {
		return args.toArray(new String[0]);
	}
}
