// Stand-in for Minecraft's Registries (host class): the item registry.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>(class_1802.ALL, class_1802.field_8162);
}
