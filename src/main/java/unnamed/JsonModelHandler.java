/*
 * Adapts a lite-http response to a CommonDao.AsyncEvent callback, delivering a model parsed from
 * the body, or null on failure.
 */
package unnamed;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.litesuits.http.response.handler.HttpModelHandler;
import com.zenroro.xiaomei.dao.CommonDao;

public final class JsonModelHandler extends HttpModelHandler {
	
	private final Class modelClass;
	private final CommonDao.AsyncEvent event;

	public JsonModelHandler(Class modelClass, CommonDao.AsyncEvent eventType) {
		this.modelClass = modelClass;
		event = eventType;
	}

	protected final void onSuccess(final Object entity,
			final Response response) {
		Object object = null;
		// The entity argument is ignored; the raw body is parsed again with the shared Gson into
		// modelClass. Malformed JSON makes fromJson throw before the event fires.
		String json = response.getString();
		object = CommonDao.gson.fromJson(json, this.modelClass);
		event.eventType(object);
	}

	protected final void onFailure(HttpException e, Response response) {
		// Callbacks must read a null model as a failed request.
		event.eventType(null);
	}

}
