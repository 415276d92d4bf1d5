// Stand-in for the async-http handler bundled as com.hck.http: receives the outcome of a request
// on the main thread.
package com.hck.http;

import org.apache.http.Header;

public class AsyncHttpResponseHandler {

	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
	}

	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
	}
}
