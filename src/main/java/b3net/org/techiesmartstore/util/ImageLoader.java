/*
 * Loads a remote picture into an ImageView with an AsyncTask. The placeholder and the url tag are
 * set at once on the calling thread. The stream is fetched and decoded in the background. The
 * bitmap is applied on the main thread only if the tag still names this url. Nothing is cached, so
 * each call downloads again.
 */
package b3net.org.techiesmartstore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import b3net.org.techiesmartstore.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {

	public ImageLoader(Context context) {
	}

	// Shows a placeholder, then the picture at url once it is fetched off the main thread
	public void DisplayImage(final String url, final ImageView imageView) {
		imageView.setImageResource(R.drawable.no_image);
		imageView.setTag(url);
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					InputStream in = new URL(url).openStream();
					try {
						return BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} catch (IOException e) {
					// A failed download leaves the placeholder in place. A null result from
					// decodeStream, for data it cannot decode, ends the same way.
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// a recycled row may show another picture by now
				if (bitmap != null && url.equals(imageView.getTag()))
					imageView.setImageBitmap(bitmap);
			}
		}.execute();
	}
}
