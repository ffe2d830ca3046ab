package com.example.donutorders.util;

public final class RuntimeGuards {
	private RuntimeGuards() {
	}

	/** Orders run only in singleplayer, never on a dedicated server. */
	public static boolean ordersEnabled(boolean dedicated) {
		return !dedicated;
	}
}
