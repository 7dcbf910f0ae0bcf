/*
 * Logs one script string and evaluates it through the Cocos JavaScript bridge when run.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

final class JsEvalTask implements Runnable{
	final String script;
	JsEvalTask(String script){
		this.script = script;
	}
	public void run(){
		System.out.println("callJsFunction  ==  "+script);
		Cocos2dxJavascriptJavaBridge.evalString(script);
	}
}
