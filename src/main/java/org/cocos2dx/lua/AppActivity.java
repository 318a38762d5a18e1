/*
 * Engine activity that keeps its latest instance in a static field, so a static call from Lua can
 * start a purchase against it.
 */
package org.cocos2dx.lua;

import android.os.Bundle;

import com.putaolab.pdk.api.PtPurchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	static AppActivity mActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
	}

	// Lua 经 LuaJavaBridge 调用：购买商品
	public static void createProduct(String productId) {
		// Uses the instance that onCreate stored, so an activity must already have been created.
		PtPurchase.createProduct(mActivity, productId, new CreateProductListener());
	}
}
