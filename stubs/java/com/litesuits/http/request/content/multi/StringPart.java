// Stand-in for lite-http's StringPart: a UTF-8 text form field.
package com.litesuits.http.request.content.multi;

import java.io.IOException;
import java.io.OutputStream;

public class StringPart extends AbstractPart {
	private final String value;

	public StringPart(String name, String value) {
		super(name);
		this.value = value;
	}

	@Override
	public String getHeaders() {
		return "Content-Disposition: form-data; name=" + quote(name) + "\r\n"
				+ "Content-Type: text/plain; charset=UTF-8\r\n";
	}

	@Override
	public void writeContent(OutputStream out) throws IOException {
		out.write(value.getBytes(UTF_8));
	}
}
