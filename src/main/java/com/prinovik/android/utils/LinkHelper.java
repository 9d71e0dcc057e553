/*
 * Adds clickable link spans to text, and colors a fixed view hint red.
 */
package com.prinovik.android.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import java.util.regex.Pattern;
import org.common.lang.util.StringUtils;

public class LinkHelper {
	public static final String HTTP_PREFIX = "http://";
	private static final String VIEW_HINT = "点击查看";
	public static final Pattern URL_PATTERN = Pattern
			.compile("http://[a-zA-Z0-9+&@#/%?=~_\\-|!:,\\.;]*[a-zA-Z0-9+&@#/%=~_|]");

	/**
	 * Links are found twice, by Linkify's own web URL matcher and by URL_PATTERN. Every URLSpan is
	 * then swapped for a MyURLSpan over the same range, carrying the URL with a space appended.
	 */
	public static CharSequence linkify(SpannableStringBuilder builder) {
		Linkify.addLinks(builder, Linkify.WEB_URLS);
		Linkify.addLinks(builder, URL_PATTERN, null);
		URLSpan[] urlSpans = builder.getSpans(0, builder.length(),
				URLSpan.class);
		for (URLSpan urlSpan : urlSpans) {
			MyURLSpan myURLSpan = new MyURLSpan(urlSpan.getURL() + " ");
			int start = builder.getSpanStart(urlSpan);
			int end = builder.getSpanEnd(urlSpan);
			// Positions are read before removal, because getSpanStart returns -1 once a span is
			// detached.
			builder.removeSpan(urlSpan);
			builder.setSpan(myURLSpan, start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return builder;
	}

	public static SpannableStringBuilder createHintSpannable(
			String content) {
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		if (!StringUtils.isEmpty(content)
				&& content.contains(VIEW_HINT)) {
			int idx = content.indexOf(VIEW_HINT);
			if (idx > -1) {
				// Only the first occurrence is colored; EXCLUSIVE_INCLUSIVE makes text inserted
				// right after the hint turn red too.
				builder.setSpan(new ForegroundColorSpan(Color.RED), idx, idx
						+ VIEW_HINT.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
		}
		return builder;
	}
}
