/*
 * Turns emoji codes inside text into inline image spans. Building a manager fills the static lists
 * from a string-array resource: one group of items, plus one regex joining that group's codes with
 * "|" at the same index, so expressionCodes index i is searched in group i. replaceComment and
 * parseExpressions scan text with each group's regex, look each match up with findExpression and
 * cover it with an ImageSpan; parseExpressions also adds link spans through LinkHelper. The static
 * methods need a manager to have been built first, because the lists are only set in the
 * constructor.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;

import com.solvomex.network.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressionManager {
	private String bracketPattern = "【[^】]*】";
	private String angleBracketPattern = "〈[^】]*〉";
	private String squareBracketPattern = "〖[^】]*〗";
	/**
	 * Static, so each construction appends bracketPattern again. Duplicates do not change
	 * parseExpressions, which only asks whether any pattern matches.
	 */
	private static List<String> ignorePatterns = new ArrayList<String>();

	/**
	 * Each construction replaces the shared static lists, so the most recently built manager's
	 * resources are the ones used.
	 */
	public ExpressionManager(Context context) {
		expressions = new ArrayList<ExpressionGroup>();
		expressionCodes = new ArrayList<String>();
		this.context = context;
		loadExpressions();
		ignorePatterns.add(bracketPattern);
	}

	public Context context;

	public void loadExpressions() {
		// 表情
		ExpressionGroup group = new ExpressionGroup(ExpressionGroup.TYPE_1, 7,
				3, 5, 5, R.drawable.f000);
		String[] codes = context.getResources().getStringArray(
				R.array.smiley_values_ch);
		int len = codes.length;
		StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < len; i++) {
			int iconId = 0;
			// Icons are looked up by name, with the index padded to three digits: i = 7 gives f007
			// and i = 42 gives f042. getIdentifier returns 0 when no such drawable exists.
			if (i < 10) {
				iconId = context.getResources().getIdentifier("f00" + i,
						"drawable", context.getPackageName());
			} else {
				iconId = context.getResources().getIdentifier("f0" + i,
						"drawable", context.getPackageName());
			}

			EmojiItem emojiItem = new EmojiItem(codes[i], iconId);
			group.addItem(emojiItem);
			// Codes go into the pattern unescaped, so each is read as regex syntax.
			stringBuffer.append(codes[i]).append("|");
		}
		expressions.add(group);
		// Drops the trailing separator. This needs at least one code, since on an empty array
		// deleteCharAt(-1) throws.
		expressionCodes.add(stringBuffer.deleteCharAt(stringBuffer.length() - 1)
				.toString());

	}

	public static List<ExpressionGroup> expressions;

	public static List<String> expressionCodes;

	/**
	 * Linear, case-insensitive search of one group. Returns the first match or null, and throws if
	 * group is not a valid index.
	 */
	public static EmojiItem findExpression(int group, String code) {
		EmojiItem search = null;
		for (EmojiItem ei : expressions.get(group).items) {
			if (ei.code.equalsIgnoreCase(code)) {
				search = ei;
				break;
			}
		}
		return search;
	}

	public static CharSequence replaceComment(Context context,
			CharSequence content) {
		Log.d("tag", "replaceComment...");
		// Returns the given object itself when the text holds no 【.
		if (!content.toString().contains("【"))
			return content;

		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		try {
			int len = expressionCodes.size();
			for (int i = 0; i < len; i++) {
				String pattern = expressionCodes.get(i);
				Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(builder);
				// Each match of the group's alternation gets a span over exactly its range, built
				// from the item's resource id.
				while (m.find()) {
					String code = m.group();
					EmojiItem search = findExpression(i, code);
					if (search != null) {
						builder.setSpan(
								new ImageSpan(context, search.getResId()),
								m.start(), m.end(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
			return builder;
		} catch (Exception e) {
			// On any failure the spans set so far are dropped and the original content is
			// returned.
			Log.e("dealExpression", "" + e.getMessage());
		}
		return content;
	}

	public static CharSequence parseExpressions(Context context,
			CharSequence content) {

		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		// ignore stays true only if no ignore pattern matches anywhere; the loop body breaks on
		// its first hit, so the while acts as a single check.
		boolean ignore = true;
		for (int i = 0; i < ignorePatterns.size(); i++) {
			Pattern p = Pattern.compile(ignorePatterns.get(i),
					Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(builder);
			while (m.find()) {
				ignore = false;
				break;
			}
		}
		// Without a bracketed segment, the emoji scan is skipped and only links are added.
		if (ignore)
			return LinkHelper.linkify(builder);
		try {
			int len = expressionCodes.size();
			for (int i = 0; i < len; i++) {
				String pattern = expressionCodes.get(i);
				Pattern p = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE);
				Matcher m = p.matcher(builder);
				while (m.find()) {
					String code = m.group();
					EmojiItem search = findExpression(i, code);
					if (search != null) {
						Bitmap bitmap = search.getBitmap(context);
						// A match whose item yields no bitmap stays plain text.
						if (bitmap != null) {
							builder.setSpan(new ImageSpan(context, bitmap),
									m.start(), m.end(),
									Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
					}
				}
			}
		} catch (Exception e) {
			Log.e("dealExpression", "" + e.getMessage());
			// On failure, spans added before it are kept and links are still added.
			return LinkHelper.linkify(builder);
		}
		return LinkHelper.linkify(builder);
	}
}
