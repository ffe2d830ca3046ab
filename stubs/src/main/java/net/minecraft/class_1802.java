// Stand-in for Minecraft's Items (host class): the items the mod names, and enough other vanilla
// items for a catalog of several pages with members in every category.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each item goes by path into a plain ordered map, with its stack size passed in directly; the
 * game's Items class holds far more items and registers them into its built-in item registry
 * instead.
 */
public final class class_1802 {
	/** Every item by its path, in registration order, for the item registry. */
	static final Map<String, class_1792> ALL = new LinkedHashMap<>();
	public static final class_1792 field_8162 = register("air", 64);
	public static final class_1792 field_8107 = register("arrow", 64);
	public static final class_1792 field_8638 = register("cauldron", 64);
	public static final class_1792 field_8239 = register("hopper", 64);
	public static final class_1792 field_8788 = register("oak_sign", 16);
	public static final class_1792 field_8879 = register("red_stained_glass_pane", 64);
	public static final class_1792 field_8581 = register("lime_stained_glass_pane", 64);
	public static final class_1792 field_8871 = register("gray_stained_glass_pane", 64);
	public static final class_1792 field_8687 = register("emerald", 64);
	public static final class_1792 field_8878 = register("dropper", 64);
	public static final class_1792 field_8895 = register("map", 64);
	public static final class_1792 field_8106 = register("chest", 64);
	public static final class_1792 field_20391 = register("stone", 64);

	static {
		for (String path : ("diamond iron_ingot gold_ingot gold_nugget redstone glowstone_dust amethyst_shard ender_eye"
				+ " string gunpowder spider_eye oak_planks bricks glass terracotta cobblestone dirt oak_log sand"
				+ " apple bread cooked_beef porkchop carrot potato cookie melon_slice dried_kelp sweet_berries"
				+ " torch lantern book coal leather feather bone").split(" ")) {
			register(path, 64);
		}
		for (String path : "ender_pearl snowball egg bucket written_book".split(" ")) {
			register(path, 16);
		}
		for (String path : ("diamond_sword iron_sword bow crossbow iron_pickaxe diamond_axe iron_shovel stone_hoe"
				+ " shears fishing_rod iron_helmet diamond_chestplate potion splash_potion lingering_potion"
				+ " enchanted_book writable_book water_bucket cake mushroom_stew").split(" ")) {
			register(path, 1);
		}
	}

	private static class_1792 register(String path, int maxCount) {
		class_1792 item = new class_1792(path, maxCount);
		ALL.put(path, item);
		return item;
	}
}
