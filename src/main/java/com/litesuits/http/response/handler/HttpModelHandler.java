package com.litesuits.http.response.handler;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * 抽象的Handler处理数据和异常
 */
public abstract class HttpModelHandler<Model> {

	/**
	 * Request success while response has no exception.
	 * 
	 * @param data
	 *            Model data.
	 * @param response
	 *            Response.
	 */
	protected abstract void onSuccess(Model data, Response response);

	/**
	 * Request error while response has an exception.
	 * 
	 * @param e
	 *            {@link com.litesuits.http.exception.HttpException} of the
	 *            response.
	 * @param response
	 *            Response.
	 */
	protected abstract void onFailure(HttpException e, Response response);

	
	/**
	 * A null response triggers neither callback. Otherwise exactly one runs, chosen by whether the
	 * response carries an exception. It returns this so calls can be chained.
	 */
	public HttpModelHandler<Model> handleModelData(Model data, Response response){
		if (response != null) {
			HttpException exception = response.getException();
			if (exception != null) {// have error
				onFailure(exception, response);
			} else {
				onSuccess(data, response);
			}
		}
		return this;
	}
}
