// Stand-in for lite-http's NameValuePair: one response header.
package com.litesuits.http.data;

public class NameValuePair {
	private final String name;
	private final String value;

	public NameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return name + ": " + value;
	}
}
