// Stand-in for lite-http's Response: status, headers and body of a finished call, or its failure.
package com.litesuits.http.response;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;

import java.nio.charset.Charset;

public class Response {
	private HttpStatus httpStatus;
	private NameValuePair[] headers = new NameValuePair[0];
	private byte[] body;
	private HttpException exception;

	/** The body as UTF-8 text, or null when the call failed. */
	public String getString() {
		if (exception != null || body == null) {
			return null;
		}
		return new String(body, Charset.forName("UTF-8"));
	}

	public HttpException getException() {
		return exception;
	}

	public HttpStatus getHttpStatus() {
		return httpStatus;
	}

	public NameValuePair[] getHeaders() {
		return headers;
	}

	public void setHttpStatus(HttpStatus httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setHeaders(NameValuePair[] headers) {
		this.headers = headers;
	}

	public void setBody(byte[] body) {
		this.body = body;
	}

	public void setException(HttpException exception) {
		this.exception = exception;
	}
}
