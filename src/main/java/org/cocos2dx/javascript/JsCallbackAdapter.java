/*
 * Sends an ad result to script under the action name of the task that requested it.
 */
package org.cocos2dx.javascript;

class JsCallbackAdapter implements TTAdManagerHolder.CallBack{
	final JsActionTask task;
	JsCallbackAdapter(JsActionTask task){
		this.task = task;
	}
	public void onEndcallback(int code,String msg){
			AppActivity.callJsFunction(  task.action, code, msg, "");
	}
}
