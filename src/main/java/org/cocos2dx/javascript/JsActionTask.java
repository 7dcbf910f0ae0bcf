/*
 * Runs one action requested from script. "bang" reports notch data, "zip" unpacks a stored package
 * and reports its error code, and "video" plays a rewarded ad whose result returns through
 * JsCallbackAdapter.
 */
package org.cocos2dx.javascript;

final class JsActionTask implements Runnable{
	final String action;
	final String param;
	final String extra;

	JsActionTask(String action,String param,String extra){
		this.action = action;
		this.param = param;
		this.extra = extra;
	}

	public void run(){
		if("bang".equals(action)){
			AppActivity.self.getNotchParams();
		}else if("zip".equals(action)){
			String interiorPath = AppActivity.self.getFilesDir().getPath() + UtilityZip.interiorFiles;
			int errCode = UtilityZip.unZip(interiorPath + "/zip/" + param+".zip", interiorPath, "secret", true);
			// Only a clean unpack (0) records param as the current version in v.txt; the code is
			// reported to script either way.
			if(errCode==0){
				UtilityZip.setVersions(AppActivity.self,param,false);
			}
			AppActivity.callJsFunction(  action,  errCode,  "",  "ok");
		}else if("video".equals(action)){
			TTAdManagerHolder.videoAd(AppActivity.self,param,extra,new JsCallbackAdapter(this));
		}
	}
}
