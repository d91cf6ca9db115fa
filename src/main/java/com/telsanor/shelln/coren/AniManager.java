/*
 * Writes every analytics call that CoreMain forwards as one info line under TAG: the method name,
 * then its arguments joined by single spaces. The tests read these lines back from Robolectric's
 * log capture and compare them as exact strings, so changing a format or TAG breaks them.
 */
package com.telsanor.shelln.coren;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Analytics manager that CoreMain forwards to. No analytics service is named, so each event is
 * written, with all its arguments, as one line of the Android log under TAG.
 */
public class AniManager {
	
	public static final String TAG = "AniManager";
	
	public static void init(Context context) {
		Log.i(TAG, "init " + context.getPackageName());
	}
	
	public static void onResume(Activity activity) {
		Log.i(TAG, "onResume " + activity.getLocalClassName());
	}
	
	public static void onPause(Activity activity) {
		Log.i(TAG, "onPause " + activity.getLocalClassName());
	}
	
	public static void onKill() {
		Log.i(TAG, "onKill");
	}
	
	public static void StartMission(String missionId) {
		Log.i(TAG, "StartMission " + missionId);
	}
	
	/**
	 * assumes picks the word: ("m1", true, "30") logs EndMission m1 completed 30, and ("m2",
	 * false, "0") logs EndMission m2 failed 0.
	 */
	public static void EndMission(String missionId, boolean assumes, String value) {
		Log.i(TAG, "EndMission " + missionId + (assumes ? " completed " : " failed ") + value);
	}
	
	public static void setUserLv(int lvl) {
		Log.i(TAG, "setUserLv " + lvl);
	}
	
	public static void setUserChnnel(String channel) {
		Log.i(TAG, "setUserChnnel " + channel);
	}
	
	public static void UseTools(String itemId, int cnt) {
		Log.i(TAG, "UseTools " + itemId + " " + cnt);
	}
	
	public static void SetEvent(String eventId, String param) {
		Log.i(TAG, "SetEvent " + eventId + " " + param);
	}
	
	public static void setUserPayNum(String coinType, String coinAm) {
		Log.i(TAG, "setUserPayNum " + coinType + " " + coinAm);
	}
	
	public static void setGameMissionLv(String missionId) {
		Log.i(TAG, "setGameMissionLv " + missionId);
	}
	
	/**
	 * The map prints through its toString, so Map.of("hp", 5) gives {hp=5}; a Map.of with several
	 * entries has no fixed order.
	 */
	public static void wtEvent(String eventId, Map<String, Object> map) {
		Log.i(TAG, "wtEvent " + eventId + " " + map);
	}
}
