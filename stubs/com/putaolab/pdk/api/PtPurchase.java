/*
 * Stand-in for the billing SDK's purchase call. Billing is not rebuilt: every purchase answers unpaid
 * through listener.onFailure. Only a test, in this package, may set paid.
 */
package com.putaolab.pdk.api;

import android.content.Context;

public class PtPurchase {
	static boolean paid = false;

	public static void createProduct(Context context, String productId, PtPurchaseListener<PtReceipt> listener) {
		if (paid) {
			listener.onSuccess(new PtReceipt(productId));
		} else {
			listener.onFailure(1, "not paid");
		}
	}
}
