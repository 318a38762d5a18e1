/*
 * Stand-in for the billing SDK's purchase listener type.
 */
package com.putaolab.pdk.api;

public interface PtPurchaseListener<T> {
	void onSuccess(T result);

	void onFailure(int errorCode, String errorMessage);

	void onCancel();

	void onReady();
}
