/*
 * Typed get and set access to one SharedPreferences file: the default one, a named private one, or
 * one passed in. Every write goes through one editor made in the constructor and is committed at
 * once, so each setter, remove or clear is written before it returns and nothing is batched. Each
 * method also has an overload that takes a string resource id and uses that string as the key.
 */
package com.prinovik.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper
{
	private Context context = null;

	private SharedPreferences prefs = null;
	/**
	 * Reused for all writes; commit leaves it usable for the next call.
	 */
	private SharedPreferences.Editor editor = null;

	/**
	 * prefs must not be null, since edit() is called on it here.
	 */
	public PrefsHelper(Context context, SharedPreferences prefs)
	{
		this.context = context;
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public PrefsHelper(Context context)
	{
		this(context, PreferenceManager.getDefaultSharedPreferences(context));
	}

	public PrefsHelper(Context context, String name)
	{
		this(context, context.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public void setBoolean(String key, boolean value)
	{
		editor.putBoolean(key, value);
		// commit writes synchronously and returns whether it succeeded; the result is not checked
		// here.
		editor.commit();
	}

	public void setBoolean(int key, boolean value)
	{
		// context.getString throws Resources.NotFoundException for an unknown id.
		setBoolean(context.getString(key), value);
	}

	public void setFloat(String key, float value)
	{
		editor.putFloat(key, value);
		editor.commit();
	}

	public void setFloat(int key, float value)
	{
		setFloat(context.getString(key), value);
	}

	public void setInt(String key, int value)
	{
		editor.putInt(key, value);
		editor.commit();
	}

	public void setInt(int key, int value)
	{
		setInt(context.getString(key), value);
	}

	public void setLong(String key, long value)
	{
		editor.putLong(key, value);
		editor.commit();
	}

	public void setLong(int key, long value)
	{
		setLong(context.getString(key), value);
	}

	public void setString(String key, String value)
	{
		editor.putString(key, value);
		editor.commit();
	}

	public void setString(int key, String value)
	{
		setString(context.getString(key), value);
	}

	public boolean getBoolean(String key, boolean defValue)
	{
		// A missing key returns defValue; a stored value of another type under this key makes
		// SharedPreferences throw ClassCastException.
		return prefs.getBoolean(key, defValue);
	}

	public boolean getBoolean(int key, boolean defValue)
	{
		return getBoolean(context.getString(key), defValue);
	}

	public float getFloat(String key, float defValue)
	{
		return prefs.getFloat(key, defValue);
	}

	public float getFloat(int key, float defValue)
	{
		return getFloat(context.getString(key), defValue);
	}

	public int getInt(String key, int defValue)
	{
		return prefs.getInt(key, defValue);
	}

	public int getInt(int key, int defValue)
	{
		return getInt(context.getString(key), defValue);
	}

	public long getLong(String key, long defValue)
	{
		return prefs.getLong(key, defValue);
	}

	public long getLong(int key, long defValue)
	{
		return getLong(context.getString(key), defValue);
	}

	public String getString(String key, String defValue)
	{
		return prefs.getString(key, defValue);
	}

	public String getString(int key, String defValue)
	{
		return getString(context.getString(key), defValue);
	}

	public void remove(String key)
	{
		editor.remove(key);
		editor.commit();
	}

	public void clear()
	{
		// Removes every key in this preferences file, not only keys written through this helper.
		editor.clear();
		editor.commit();
	}
}
