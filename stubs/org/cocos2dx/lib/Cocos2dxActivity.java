/*
 * Stand-in for the Cocos2d-x engine's activity: the engine, its GL view and its native code are not
 * rebuilt here. There is no GL thread, so runOnGLThread runs the runnable on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
