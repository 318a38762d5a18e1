/*
 * Checks that a purchase started through AppActivity reaches Lua only when the billing call
 * succeeds, by reading the log the bridge writes for each Lua call.
 */
package com.putaolab.pdk.api;

import static org.junit.Assert.*;

import org.cocos2dx.lua.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Lives in the billing stand-in's package: only here may a purchase be set to paid. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/**
	 * Sets the static paid flag and creates an activity so that AppActivity has an instance. It
	 * then starts a purchase and looks for the bridge's log of callbackluaFunc called with "7".
	 */
	private boolean luaCalled(boolean paid) {
		PtPurchase.paid = paid;
		Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity.createProduct("gem_pack");
		return ShadowLog.getLogsForTag("Cocos2dxLuaJavaBridge").stream()
				.anyMatch(log -> log.msg.equals("callbackluaFunc(7)"));
	}

	/**
	 * paid is static, so it is set back to false after every test to keep a paid run from carrying
	 * into the next one.
	 */
	@After
	public void unpaid() {
		PtPurchase.paid = false;
	}

	@Test
	public void paidPurchaseCallsLua() {
		assertTrue(luaCalled(true));
	}

	@Test
	public void unpaidPurchaseDoesNotCallLua() {
		// Passes the flag's current value, which is false here because the flag starts false and
		// unpaid resets it.
		assertFalse(luaCalled(PtPurchase.paid));
	}
}
