/*
 * Stand-in for the billing SDK's receipt: the product bought, once, now.
 */
package com.putaolab.pdk.api;

import java.util.Date;
import java.util.UUID;

public class PtReceipt {
	private final String productId;
	private final Date date = new Date();
	private final String uuid = UUID.randomUUID().toString();

	PtReceipt(String productId) {
		this.productId = productId;
	}

	public String getGamerId() { return null; }
	public int getCount() { return 1; }
	public String getCurrency() { return null; }
	public double getPrice() { return 0; }
	public String getProductId() { return productId; }
	public int getStatus() { return 0; }
	public Date getGenerateDate() { return date; }
	public Date getPurchaseDate() { return date; }
	public String getUuid() { return uuid; }
}
