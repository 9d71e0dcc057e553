package com.prinovik.android.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;


/**
 * html 文本的图片获取：加载一张固定的网络图片，返回最近一次加载得到的图片。
 */
class HtmlImageGetter implements Html.ImageGetter {
	final ChatMessageAdapter2 outer;

	HtmlImageGetter(ChatMessageAdapter2 chatMessageAdapter2) {
		outer = chatMessageAdapter2;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		try {
			// A throwaway view that only serves as the load target; the loaded bitmap reaches
			// placeholderDrawable through the listener.
			ImageView img = new ImageView(outer.activity);
			// The load ignores source and always fetches this one fixed URL.
			ImageLoader.getInstance().displayImage("http://upload.app.example/photo/200x200/2014/1104/de346db0b805548ad3da71fb40f92d8b.jpg", img,
					new HtmlImageLoadListener(this));
			Log.d("tag", "bmp2:" + outer.placeholderDrawable);

		} catch (Exception e) {
			// Returns null if anything above throws.
			return drawable;
		}
		// Returns whatever placeholderDrawable holds right now, so a load still in progress shows
		// the previous image, and null while none has loaded yet.
		if (outer.placeholderDrawable == null) {
			return drawable;
		}
		outer.placeholderDrawable.setBounds(0, 0,
				outer.placeholderDrawable.getIntrinsicWidth(),
				outer.placeholderDrawable.getIntrinsicHeight());

		drawable = outer.placeholderDrawable;
		return drawable;
	}
}
