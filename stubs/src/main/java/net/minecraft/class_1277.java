// Stand-in for Minecraft's SimpleInventory (host class): a fixed row of stacks.
package net.minecraft;

import java.util.Arrays;

public class class_1277 implements class_1263 {
	private final class_1799[] stacks;

	public class_1277(int size) {
		this.stacks = new class_1799[size];
		Arrays.fill(this.stacks, class_1799.field_8037);
	}

	@Override
	public int method_5439() {
		return this.stacks.length;
	}

	@Override
	public void method_5447(int slot, class_1799 stack) {
		this.stacks[slot] = stack;
	}

	@Override
	public class_1799 method_5438(int slot) {
		return this.stacks[slot];
	}
}
