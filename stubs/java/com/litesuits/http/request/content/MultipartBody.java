// Stand-in for lite-http's MultipartBody: a multipart/form-data entity of text and file parts.
package com.litesuits.http.request.content;

import com.litesuits.http.request.content.multi.AbstractPart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartBody extends HttpBody {
	private static final Charset UTF_8 = Charset.forName("UTF-8");
	private final String boundary = "----LiteHttpBoundary" + UUID.randomUUID().toString().replace("-", "");
	private final List<AbstractPart> parts = new ArrayList<AbstractPart>();

	public MultipartBody addPart(AbstractPart part) {
		parts.add(part);
		return this;
	}

	@Override
	public String getContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (AbstractPart part : parts) {
			out.write(("--" + boundary + "\r\n" + part.getHeaders() + "\r\n").getBytes(UTF_8));
			part.writeContent(out);
			out.write("\r\n".getBytes(UTF_8));
		}
		out.write(("--" + boundary + "--\r\n").getBytes(UTF_8));
	}
}
