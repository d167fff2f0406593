package com.lanvara.chickens;

import android.content.Context;
import android.content.SharedPreferences;

public class MyPreference {
	/**
	 * Stays null with the no-argument constructor; the Context overloads use their own parameter,
	 * which shadows this field.
	 */
	protected Context context = null;

	public MyPreference() {
		super();
	}

	public MyPreference(Context context) {
		super();
		this.context = context;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		return getBoolean(context, key, defaultValue);
	}

	public boolean getBoolean(Context context, String key, boolean defaultValue) {
		// Each call reopens the file by name with mode 0 (MODE_PRIVATE); a null context throws
		// NullPointerException.
		return context.getSharedPreferences(Const.PREFER_FILENAME, 0)
				.getBoolean(key, defaultValue);
	}

	/**
	 * Reads through the stored context; returns defaultValue when there is none.
	 */
	public int getInt(String key, int defaultValue) {
		if (context == null) {
			return defaultValue;
		}
		return getInt(context, key, defaultValue);
	}

	/**
	 * see also
	 * 
	 * @see #getInt(String, int)
	 */
	public int getInt(Context context, String key, int defaultValue) {
		// SharedPreferences throws ClassCastException if the key holds a value of another type.
		return context.getSharedPreferences(Const.PREFER_FILENAME, 0).getInt(key,
				defaultValue);
	}

	/**
	 * see also
	 * 
	 * @see #getInt(String, int)
	 */
	public long getLong(Context context, String key, long defaultValue) {
		return context.getSharedPreferences(Const.PREFER_FILENAME, 0).getLong(key,
				defaultValue);
	}

	/**
	 * see also
	 * 
	 * @see #getInt(String, int)
	 */
	public long getLong(String key, long defaultValue) {
		return 1L;
	}

	/**
	 * see also
	 * 
	 * @see #getInt(String, int)
	 */
	public String getString(Context context, String key, String defaultValue) {
		return context.getSharedPreferences(Const.PREFER_FILENAME, 0).getString(
				key, defaultValue);
	}

	/**
	 * see also
	 * 
	 * @see #getInt(String, int)
	 */
	public String getString(String key, String defaultValue) {
		if (context == null) {
		}
		return defaultValue;
	}

	/**
	 * Writes through the stored context; returns false when there is none.
	 */
	public boolean putInt(String key, int value) {
		if (context == null) {
			return false;
		}
		return putInt(context, key, value);
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putInt(Context context, String key, int value) {
		// Every put opens its own editor and commits synchronously, returning whether the write
		// succeeded, so two separate puts are never applied as one.
		SharedPreferences.Editor editor = context.getSharedPreferences(
				Const.PREFER_FILENAME, 0).edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putLong(Context context, String key, long value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				Const.PREFER_FILENAME, 0).edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putLong(String key, long value) {
		if (context == null) {
		}
		return false;
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putString(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				Const.PREFER_FILENAME, 0).edit();
		editor.putString(key, value);
		return editor.commit();
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putBoolean(String key, boolean value) {
		if (context == null) {
			return false;
		}
		return putBoolean(context, key, value);
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				Const.PREFER_FILENAME, 0).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	/**
	 * see also
	 * 
	 * @see #putInt(String, int)
	 */
	public boolean putString(String key, String value) {
		if (context == null) {
		}
		return false;
	}

	public int addInt(String key, int value) {
		return 0;
	}
}
