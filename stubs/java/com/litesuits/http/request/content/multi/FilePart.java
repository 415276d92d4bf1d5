// Stand-in for lite-http's FilePart: a file upload part with its file name and mime type.
package com.litesuits.http.request.content.multi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FilePart extends AbstractPart {
	private final File file;
	private final String mimeType;

	public FilePart(String name, File file, String mimeType) {
		super(name);
		this.file = file;
		this.mimeType = mimeType != null ? mimeType : "application/octet-stream";
	}

	@Override
	public String getHeaders() {
		return "Content-Disposition: form-data; name=" + quote(name) + "; filename=" + quote(file.getName()) + "\r\n"
				+ "Content-Type: " + mimeType + "\r\n";
	}

	@Override
	public void writeContent(OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
	}
}
