// Stand-in for lite-http's multipart part base: one form-data part of a MultipartBody.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public abstract class AbstractPart {
	protected static final Charset UTF_8 = Charset.forName("UTF-8");
	protected final String name;

	protected AbstractPart(String name) {
		this.name = name;
	}

	/** The part's headers, each line ending in CRLF, without the blank line. */
	public abstract String getHeaders();

	public abstract void writeContent(OutputStream out) throws IOException;

	protected static String quote(String s) {
		return "\"" + s.replace("\"", "%22") + "\"";
	}
}
