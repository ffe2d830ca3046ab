// Stand-in for Minecraft's SlotActionType (host enum).
package net.minecraft;

public enum class_1713 {
	field_7790
}
