/*
 * Reads a whole HTTP response body into memory and decodes it as UTF-8, whatever charset the
 * server names. A failed connection or read gives null, never a partial body.
 */
package b3net.org.techiesmartstore.parser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Jsonparser {

	// GETs the url and returns the body, or null when the request fails
	public static String getJSONfromURL(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read returns -1 at the end of the stream. With a non-empty buffer, a blocking
				// read returns at least one byte, so the > 0 test ends only at the end.
				for (int n; (n = in.read(buffer)) > 0;)
					body.write(buffer, 0, n);
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
