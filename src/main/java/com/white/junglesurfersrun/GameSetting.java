package com.white.junglesurfersrun;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the app's preferences, so that they outlive the process. */
public class GameSetting {
	private static SharedPreferences m_prefs;

	public static void initialize() {
		m_prefs = NaughtyBoy.app.getSharedPreferences("GameSetting", Context.MODE_PRIVATE);
	}

	public static int getIntValue(String key, int nDefault) {
		return m_prefs.getInt(key, nDefault);
	}

	public static void putValue(String key, int nValue) {
		m_prefs.edit().putInt(key, nValue).apply();
	}
}
