/*
 * Receives purchase results and, on success, tells the Lua side by calling its global
 * "callbackluaFunc" with "7" on the GL thread.
 */
package org.cocos2dx.lua;

import com.putaolab.pdk.api.PtPurchaseListener;
import com.putaolab.pdk.api.PtReceipt;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

class CreateProductListener implements PtPurchaseListener<PtReceipt>{
	@Override
	public void onSuccess(PtReceipt receipt) {
		receipt.getGamerId();
		receipt.getCount();
		receipt.getCurrency();
		receipt.getPrice();
		receipt.getProductId();
		receipt.getStatus();
		receipt.getGenerateDate();
		receipt.getPurchaseDate();
		receipt.getUuid();
		// The Lua call is posted to the GL thread so that Lua is entered from that thread rather
		// than the thread delivering the purchase result.
		AppActivity.mActivity.runOnGLThread(new Runnable() { 
    		public void run() { 
			    Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("callbackluaFunc", "7");
			    System.out.println("callback");
    		}
		});
		
	}

	@Override
	public void onFailure(int errorcode, String errormsg) {
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onReady() {
	}
}
