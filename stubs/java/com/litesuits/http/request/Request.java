// Stand-in for lite-http's Request: URL, method and optional body of one HTTP call.
package com.litesuits.http.request;

import com.litesuits.http.request.content.HttpBody;
import com.litesuits.http.request.param.HttpMethod;

public class Request {
	private final String url;
	private HttpMethod method = HttpMethod.Get;
	private HttpBody httpBody;

	public Request(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public HttpMethod getMethod() {
		return method;
	}

	public Request setMethod(HttpMethod method) {
		this.method = method;
		return this;
	}

	public HttpBody getHttpBody() {
		return httpBody;
	}

	public Request setHttpBody(HttpBody httpBody) {
		this.httpBody = httpBody;
		return this;
	}
}
