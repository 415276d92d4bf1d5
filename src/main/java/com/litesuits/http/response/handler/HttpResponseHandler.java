package com.litesuits.http.response.handler;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

public abstract class HttpResponseHandler{
	

	/**
	 * Request success while response has no exception.
	 * 
	 * @param resp
	 *            Response.
	 * @param status
	 *            Http status of the response.
	 * @param headers
	 *            Headers of the response.
	 */
	abstract protected void onSuccess(Response resp, HttpStatus status, NameValuePair[] headers);
	/**
	 * Request error while response has an exception.
	 * 
	 * @param resp
	 *            Response.
	 * @param e
	 *            {@link com.litesuits.http.exception.HttpException} of the
	 *            response.
	 */
	abstract protected void onFailure(Response resp, HttpException e);
	
	
	/**
	 * A null response triggers no callback. Otherwise exactly one runs. Success receives the
	 * status and headers read from the response, and failure receives its exception. It returns
	 * this so calls can be chained.
	 */
	public HttpResponseHandler handleResponse(Response response){
		if (response != null) {
			HttpException exception = response.getException();
			if (exception == null) {
				onSuccess(response,response.getHttpStatus(),response.getHeaders());
			} else {// have error
				onFailure(response, exception);
			}
		}
		return this;
	}

}
