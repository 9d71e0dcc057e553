/*
 * Supplies images for Html.fromHtml text shown in a TextView. Each image source gets a
 * ProxyDrawable that shows a placeholder at once, while a background task downloads the image over
 * HTTP and swaps it in. The task sizes the proxy to the placeholder in onPreExecute and downloads
 * and decodes in doInBackground. In onPostExecute it sets the result as the proxy's inner drawable
 * and invalidates the TextView so it redraws. A failed download leaves the placeholder showing.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.solvomex.network.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HtmlImageGetter implements Html.ImageGetter {
	/**
	 * Loaded once per getter; stays null if the resource is not found.
	 */
	private Drawable placeholder;
	Context context;
	TextView textView;

	public HtmlImageGetter(TextView textView, Context context) {
		this.textView = textView;
		this.context = context;
		try {
			this.placeholder = context.getResources().getDrawable(
					R.drawable.ic_launcher);
		} catch (Resources.NotFoundException e) {
			this.placeholder = null;
			e.printStackTrace();
		}
	}

	@Override
	public Drawable getDrawable(String source) {
		// Each image source gets its own proxy and its own task, and the proxy is returned before
		// any download starts.
		ProxyDrawable urlDrawable = new ProxyDrawable();
		try {
			urlDrawable.drawable = placeholder;
			this.textView.invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ImageLoadTask task = new ImageLoadTask(urlDrawable);
		// AsyncTask.execute has to be called on the main thread, so getDrawable must be reached
		// from that thread too.
		task.execute(source);
		return urlDrawable;
	}

	public class ImageLoadTask extends AsyncTask<String, Void, Drawable> {

		public ImageLoadTask(ProxyDrawable drawable) {
			this.drawable = drawable;
		}
		/**
		 * A null result, which any failure in fetchImage produces, is ignored so the placeholder
		 * keeps showing.
		 */
		protected void setDrawable(Drawable drawable) {
			if (null != drawable) {
				this.drawable.drawable = drawable;
				HtmlImageGetter.this.textView.invalidate();
			}
		}

		@Override
		protected Drawable doInBackground(String... params) {
			return loadFirstImage(params);
		}

		@Override
		protected void onPostExecute(Drawable result) {
			setDrawable(result);
		}

		/**
		 * The proxy this task fills in.
		 */
		ProxyDrawable drawable;

		/**
		 * Created per download in openStream and shut down in fetchImage's finally block.
		 */
		private DefaultHttpClient httpClient;

		@Override
		protected void onPreExecute() {
			// The proxy keeps these placeholder-sized bounds, while the downloaded drawable later
			// draws with its own bounds.
			Rect rect = new Rect(0, 0,
					0 + HtmlImageGetter.this.placeholder.getIntrinsicWidth(),
					0 + HtmlImageGetter.this.placeholder.getIntrinsicHeight());
			this.drawable.setBounds(rect);
			this.drawable.drawable = HtmlImageGetter.this.placeholder;
			HtmlImageGetter.this.textView.invalidate();
			super.onPreExecute();
		}

		/**
		 * Only the first source is used.
		 */
		protected Drawable loadFirstImage(String... arg0) {
			return fetchImage(arg0[0]);
		}

		public Drawable fetchImage(String url) {
			BitmapDrawable drawable = null;
			InputStream stream = null;
			try {
				stream = this.openStream(url);
				drawable = (BitmapDrawable) BitmapDrawable.createFromStream(
						stream, "src");
				DisplayMetrics metric = HtmlImageGetter.this.context
						.getResources().getDisplayMetrics();
				// Images larger than the screen in either dimension are set to screen width, with
				// height scaled to keep the aspect ratio. On a 720-pixel-wide screen, a 1440 by
				// 900 bitmap gets 720 by 450 (720 * 900 / 1440). Smaller images keep their pixel
				// size.
				if (drawable.getBitmap().getWidth() > metric.widthPixels
						|| drawable.getBitmap().getHeight() > metric.heightPixels) {
					drawable.setBounds(
							0,
							0,
							metric.widthPixels,
							(int) (metric.widthPixels
									* drawable.getBitmap().getHeight() / drawable
									.getBitmap().getWidth()));
				} else {
					drawable.setBounds(0, 0, drawable.getBitmap().getWidth(),
							drawable.getBitmap().getHeight());
				}
			} catch (Exception e) {
				// Network errors, an undecodable stream (a null drawable) and a failed cast all
				// end here with a null result.
				drawable = null;
			} finally {
				// Runs on success and failure alike, closing the stream and releasing the client's
				// connections.
				if (stream != null) {
					try {
						stream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpClient != null) {
					httpClient.getConnectionManager().shutdown();
					httpClient = null;
				}
			}
			return drawable;
		}

		private InputStream openStream(String urlString)
				throws MalformedURLException, IOException {
			// The response body stream is returned open; fetchImage closes it.
			httpClient = new DefaultHttpClient();
			HttpGet request = new HttpGet(urlString);
			HttpResponse response = httpClient.execute(request);
			return response.getEntity().getContent();
		}

	}
}
