// Stand-in for lite-http's HttpStatus: the status line of a response.
package com.litesuits.http.data;

public class HttpStatus {
	private final int code;
	private final String description;

	public HttpStatus(int code, String description) {
		this.code = code;
		this.description = description;
	}

	@Override
	public String toString() {
		return code + " " + description;
	}
}
