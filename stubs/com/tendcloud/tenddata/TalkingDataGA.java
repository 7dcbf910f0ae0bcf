// Stand-in for the analytics SDK, which no registry serves: it logs what the analytics service
// would have received.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TalkingDataGA {
	static final String TAG = "TalkingDataGA";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init " + appId + " " + channel);
	}

	public static void onEvent(String eventId, Map<String, Object> data) {
		Log.i(TAG, "onEvent " + eventId + " " + data);
	}
}
