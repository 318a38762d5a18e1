/*
 * Stand-in for the Cocos2d-x engine's Lua bridge. No Lua engine runs here: a call to a Lua global
 * function is logged with its name and value, so that a run can see it.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
		// Always 0 here, whereas the engine returns the native call's result.
		return 0;
	}
}
