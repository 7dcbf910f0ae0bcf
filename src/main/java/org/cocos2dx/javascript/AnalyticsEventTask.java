/*
 * Sends one analytics record to TalkingData. Type "user" sets the shared player profile from key
 * and names it with value; any other type is logged as an event named by type.
 */
package org.cocos2dx.javascript;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

final class AnalyticsEventTask implements Runnable{
	final String type;
	final String value;
	final String key;
	AnalyticsEventTask(String type,String key,String value){
		this.type = type;
		this.value = value;
		this.key = key;
	}
	public void run(){
		if("user".equals(type)){
			AppActivity.profile = TDGAProfile.setProfile(key);
			AppActivity.profile.setProfileName(value);
			return;
		}
		Map<String, Object> events = new HashMap<>();
		events.put(value,key);
		TalkingDataGA.onEvent(type, events);
	}
}
