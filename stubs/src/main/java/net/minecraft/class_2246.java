// Stand-in for Minecraft's Blocks (host class).
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = new class_2248();
	public static final class_2248 field_10121 = new class_2248();
}
