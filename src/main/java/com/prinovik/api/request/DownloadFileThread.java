/*
 * Downloads the raw bytes at a caller-supplied URL on a worker thread and passes the byte array to
 * the callback. No JSON parsing happens. On failure, null is sent through the client in place of
 * an error object.
 */
package com.prinovik.api.request;

import android.util.Log;

import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;

class DownloadFileThread extends Thread {

	final ApiClient client;
	private final String url;
	private final ResponseCallback callback;
	
	DownloadFileThread(ApiClient client, String url, ResponseCallback callback) {
		this.client = client;
		this.url = url;
		this.callback = callback;
	}
	@Override
	public void run() {
		super.run();
		try {
			// Not passed to the download request below.
			String[] contentTypes = new String[] { "*/*",
					"application/pdf", "application/octet-stream",
					"text/html; charset=ISO-8859-1", "image/png", "image/jpeg",
					"image/bmp", "application/pdf", "text/html; charset=UTF-8" ,"image/png;charset=UTF-8"};
			// A plain GET by URL, with no headers or form fields.
			byte[] data = HttpUtils.httpGetBytes(url);
			// The URL is logged only after the download returns. A failed download is not logged
			// here.
			Log.d("download_file", url);

			if (null != callback) {
				callback.deliver(data);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// The receiver must cope with null meaning failure, because no fail_network object is
			// built for downloads.
			client.deliverJsonResponse(callback, null);
		}
	}
}
