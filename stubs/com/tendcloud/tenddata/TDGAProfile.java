// Stand-in for the analytics SDK's player profile: it logs what the analytics service would have
// received.
package com.tendcloud.tenddata;

import android.util.Log;

public final class TDGAProfile {
	final String accountId;

	TDGAProfile(String accountId) {
		this.accountId = accountId;
	}

	public static TDGAProfile setProfile(String accountId) {
		Log.i(TalkingDataGA.TAG, "setProfile " + accountId);
		return new TDGAProfile(accountId);
	}

	public void setProfileName(String name) {
		Log.i(TalkingDataGA.TAG, "setProfileName " + accountId + " " + name);
	}
}
