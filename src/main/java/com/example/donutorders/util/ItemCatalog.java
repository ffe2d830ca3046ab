/*
 * Builds, once at class load, a list of every entry of class_7923.field_41178 except
 * class_1802.field_8162, sorted by the lowercase method_63680 string, and serves filtered views of
 * it. filtered first narrows that list by category through matchesFilter. It then compares a
 * free-text query, in normalize form, against each item's string and id, and finally sorts the
 * survivors ascending or descending.
 */
package com.example.donutorders.util;

import com.example.donutorders.data.SessionState;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

public final class ItemCatalog {
	private static final List<class_1792> ALL_ITEMS = class_7923.field_41178.method_10220()
			.filter(item -> item != class_1802.field_8162)
			.sorted(Comparator.comparing(item -> item.method_63680().getString().toLowerCase(Locale.ROOT)))
			.collect(Collectors.toList());

	private ItemCatalog() {
	}

	public static List<class_1792> filtered(String query, SessionState.SortMode sort, SessionState.FilterMode filter) {
		// Any sort mode other than ZA, null included, keeps ascending order.
		Comparator<class_1792> comparator = Comparator.comparing(item -> item.method_63680().getString().toLowerCase(Locale.ROOT));
		if (sort == SessionState.SortMode.ZA) {
			comparator = comparator.reversed();
		}

		return ALL_ITEMS.stream()
				.filter(item -> matchesFilter(item, filter))
				.filter(item -> {
					// A null or blank query keeps every item that passed the category filter.
					if (query == null || query.isBlank()) {
						return true;
					}
					String q = normalize(query);
					String name = normalize(item.method_63680().getString());
					String id = normalize(class_7923.field_41178.method_10221(item).toString());
					// Matching ignores case, spaces and punctuation: "Iron Ingot" becomes
					// "ironingot", which is found inside an id such as "minecraft:iron_ingot" once
					// it is normalized to "minecraftironingot".
					return name.contains(q) || id.contains(q);
				})
				.sorted(comparator)
				.collect(Collectors.toList());
	}

	/**
	 * Categories are plain substring tests on the id path, so one item can land in several:
	 * "stone_axe" matches BLOCKS through "stone" and TOOLS through "axe", and any path containing
	 * "pickaxe" already matches "axe". A null filter throws NullPointerException from the switch.
	 */
	private static boolean matchesFilter(class_1792 item, SessionState.FilterMode filter) {
		String path = class_7923.field_41178.method_10221(item).method_12832();
		return switch (filter) {
			case ALL -> true;
			case BLOCKS -> path.contains("block") || path.contains("stone") || path.contains("planks")
					|| path.contains("brick") || path.contains("glass") || path.contains("terracotta");
			case TOOLS -> path.contains("axe") || path.contains("pickaxe") || path.contains("shovel")
					|| path.contains("hoe") || path.contains("shears") || path.contains("fishing_rod");
			case FOOD -> path.contains("apple") || path.contains("bread") || path.contains("beef")
					|| path.contains("pork") || path.contains("chicken") || path.contains("mutton")
					|| path.contains("rabbit") || path.contains("cod") || path.contains("salmon")
					|| path.contains("stew") || path.contains("soup") || path.contains("potato")
					|| path.contains("carrot") || path.contains("berry") || path.contains("melon")
					|| path.contains("cookie") || path.contains("cake") || path.contains("pie")
					|| path.contains("rotten_flesh") || path.contains("golden_apple")
					|| path.contains("chorus_fruit") || path.contains("dried_kelp")
					|| path.contains("beetroot") || path.contains("pumpkin_pie")
					|| path.contains("glow_berries") || path.contains("suspicious_stew");
			case COMBAT -> path.contains("sword") || path.contains("bow") || path.contains("crossbow")
					|| path.contains("arrow") || path.contains("armor") || path.contains("helmet")
					|| path.contains("chestplate");
			case POTIONS -> path.contains("potion") || path.contains("splash") || path.contains("lingering");
			case BOOKS -> path.contains("book") || path.contains("enchanted_book") || path.contains("writable")
					|| path.contains("written_book");
			case INGREDIENTS -> path.contains("dust") || path.contains("ingot") || path.contains("nugget")
					|| path.contains("shard") || path.contains("eye") || path.contains("string")
					|| path.contains("gunpowder") || path.contains("spider");
			case UTILITIES -> path.contains("hopper") || path.contains("cauldron") || path.contains("bucket")
					|| path.contains("sign") || path.contains("chest") || path.contains("torch")
					|| path.contains("lantern");
		};
	}

	/**
	 * Lowercases with Locale.ROOT and keeps only letters and digits, including non-ASCII ones, so
	 * "Oak Planks!" becomes "oakplanks".
	 */
	private static String normalize(String input) {
		String lower = input.toLowerCase(Locale.ROOT);
		StringBuilder builder = new StringBuilder(lower.length());
		for (int i = 0; i < lower.length(); i++) {
			char c = lower.charAt(i);
			if (Character.isLetterOrDigit(c)) {
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
