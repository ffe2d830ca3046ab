/*
 * Holds one line of an order: the item, its unit price, the delivered count and a completion time.
 * Only the delivered count can change after construction.
 */
package com.example.donutorders.data;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

/**
 * One item of an order. A requested amount of 0 or less is infinite.
 */
public final class OrderItem {
	private final class_1792 item;
	private final int requested;
	private final int priceEach;
	private int delivered;
	private final long completedAt;

	public OrderItem(class_1792 item, int requested, int priceEach, int delivered, long completedAt) {
		this.item = item;
		this.requested = requested;
		this.priceEach = priceEach;
		this.delivered = delivered;
		this.completedAt = completedAt;
	}

	public class_1792 getItem() {
		return this.item;
	}

	public int getRequested() {
		return this.requested;
	}

	public int getPriceEach() {
		return this.priceEach;
	}

	public int getDelivered() {
		return this.delivered;
	}

	public void setDelivered(int delivered) {
		this.delivered = delivered;
	}

	public long getCompletedAt() {
		return this.completedAt;
	}

	public boolean isInfinite() {
		return this.requested <= 0;
	}

	public boolean isComplete() {
		// Example: with 64 requested, 10 delivered gives false and 64 or more gives true.
		return this.delivered >= this.requested;
	}

	public class_1799 toDisplayStack() {
		// The icon is always a single item, whatever the requested or delivered amounts.
		return new class_1799(this.item, 1);
	}
}
