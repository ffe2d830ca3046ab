/*
 * Builds styled literal text components. Every style here starts from class_2583.field_24360 with
 * method_10978(false). The helpers differ only in upper-casing and in taking a class_124 value or
 * an RGB integer for the colour step.
 */
package com.example.donutorders.util;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public final class Texts {
	private Texts() {
	}

	public static class_5250 plain(String value) {
		return class_2561.method_43470(value).method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068));
	}

	/**
	 * A null value becomes empty text; toUpperCase uses the default locale, not Locale.ROOT.
	 */
	public static class_5250 upper(String value) {
		return plain(value == null ? "" : value.toUpperCase());
	}

	public static class_5250 color(String value, class_124 formatting) {
		// Starts from plain's field_1068 style and then applies the requested formatting through
		// method_10862.
		return plain(value).method_10862(class_2583.field_24360.method_10978(false).method_10977(formatting));
	}

	/**
	 * Unlike color, this builds the literal directly instead of going through plain.
	 */
	public static class_5250 upperColor(String value, class_124 formatting) {
		return class_2561.method_43470(value == null ? "" : value.toUpperCase()).method_10862(class_2583.field_24360.method_10978(false).method_10977(formatting));
	}

	public static class_5250 rgb(String value, int color) {
		return plain(value).method_10862(class_2583.field_24360.method_10978(false).method_36139(color));
	}

	public static class_5250 upperRgb(String value, int color) {
		return class_2561.method_43470(value == null ? "" : value.toUpperCase()).method_10862(class_2583.field_24360.method_10978(false).method_36139(color));
	}

	public static class_5250 ordersTitle(String subtitle) {
		// The empty root holds three appended parts, each with its own identical style.
		class_5250 text = class_2561.method_43470("");
		text.method_10852(class_2561.method_43470("ORDERS").method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068)));
		text.method_10852(class_2561.method_43470(" -> ").method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068)));
		text.method_10852(class_2561.method_43470(subtitle).method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068)));
		return text;
	}

	public static class_5250 ordersPageTitle(int page) {
		// Page numbers below 1 are shown as 1, so page 0 gives "ORDERS (Page 1)".
		return class_2561.method_43470("ORDERS (Page " + Math.max(1, page) + ")").method_10862(class_2583.field_24360.method_10978(false).method_10977(class_124.field_1068));
	}
}
