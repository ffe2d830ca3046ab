package com.example.donutorders.util;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class UiStacks {
	private UiStacks() {
	}

	/** A menu button: one of the item, with the same name and lore components as OrderStacks.orderIcon. */
	public static class_1799 labeled(class_1792 item, class_2561 name, List<class_2561> lore) {
		class_1799 stack = new class_1799(item, 1);
		stack.method_57379(class_9334.field_49631, name);
		stack.method_57379(class_9334.field_49632, new class_9290(lore));
		return stack;
	}
}
