// Stand-in for Minecraft's BlockState (host class).
package net.minecraft;

public final class class_2680 {
	final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public boolean method_26215() {
		return this.block == class_2246.field_10124;
	}
}
