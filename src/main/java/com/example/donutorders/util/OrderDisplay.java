package com.example.donutorders.util;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class OrderDisplay {
	/** A completed order is deleted this long after its completion. */
	private static final long DELETE_AFTER = TimeUnit.DAYS.toMillis(7);

	private OrderDisplay() {
	}

	/** "∞" for an infinite amount (0 or less), else the number with thousands separators: "1,500". */
	public static String amount(int amount) {
		return amount <= 0 ? "\u221e" : String.format(Locale.ROOT, "%,d", amount);
	}

	public static String totalPrice(int amount, int price) {
		return amount <= 0 ? "\u221e" : String.format(Locale.ROOT, "%,d", (long) amount * price);
	}

	public static String deliveryLine(int requested, int delivered) {
		return amount(delivered) + "/" + amount(requested) + " delivered";
	}

	/** For example "Deletes in 6d 23h 59m"; never below zero. */
	public static String deleteTimer(long completedAt, long now) {
		long minutes = TimeUnit.MILLISECONDS.toMinutes(Math.max(0, completedAt + DELETE_AFTER - now));
		return "Deletes in " + minutes / (24 * 60) + "d " + minutes / 60 % 24 + "h " + minutes % 60 + "m";
	}
}
