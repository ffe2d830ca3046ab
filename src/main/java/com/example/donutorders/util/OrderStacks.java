/*
 * Turns order data into stacks in two ways: a display icon whose lore lists the requested amount,
 * the unit price, delivery progress and completion state, and the plain stacks that an order's
 * items expand into. A helper also lowers the first item's delivered count.
 */
package com.example.donutorders.util;

import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public final class OrderStacks {
	private OrderStacks() {
	}

	public static class_1799 orderIcon(OrderItem item) {
		class_1799 stack = item.toDisplayStack();
		stack.method_57379(class_9334.field_49631, Texts.plain(item.getItem().method_63680().getString()));
		stack.method_57379(class_9334.field_49632, new class_9290(orderLore(item)));
		return stack;
	}

	public static List<class_2561> orderLore(OrderItem item) {
		List<class_2561> lore = new ArrayList<>();
		lore.add(Texts.rgb(OrderDisplay.amount(item.getRequested()), 0x00FF66).method_10852(Texts.plain(" requested")));
		lore.add(Texts.plain(""));
		lore.add(Texts.rgb("$" + item.getPriceEach(), 0x00FF66).method_10852(Texts.plain(" each")));
		lore.add(Texts.rgb(OrderDisplay.deliveryLine(item.getRequested(), item.getDelivered()), 0x00FF66));

		// Completed infinite items show the completion line but no delete timer.
		if (item.isComplete()) {
			lore.add(Texts.plain(""));
			lore.add(Texts.plain("Order Completed").method_27692(class_124.field_1080));
			if (!item.isInfinite()) {
				lore.add(Texts.rgb(OrderDisplay.deleteTimer(item.getCompletedAt(), System.currentTimeMillis()),
						0xFF5555));
			}
		}
		return lore;
	}

	public static List<class_1799> expand(OrderData order) {
		List<class_1799> stacks = new ArrayList<>();
		for (OrderItem item : order.getItems()) {
			// Infinite items expand to 200 full stacks. Finite items expand to their delivered
			// count, split into max-size stacks; for example, 150 delivered at 64 per stack gives
			// 64, 64 and 22.
			int remaining = item.isInfinite() ? item.getItem().method_7882() * 200 : item.getDelivered();
			while (remaining > 0) {
				int count = Math.min(remaining, item.getItem().method_7882());
				stacks.add(new class_1799(item.getItem(), count));
				remaining -= count;
			}
		}
		return stacks;
	}

	public static void removeDeliveredFromFirst(OrderData order, int amount) {
		if (order.getItems().isEmpty()) {
			return;
		}
		OrderItem first = order.getItems().getFirst();
		if (first.isInfinite()) {
			return;
		}
		// A negative amount counts as 0 and the result never drops below 0. Only the first item
		// changes, and an infinite first item is left as it is.
		first.setDelivered(Math.max(0, first.getDelivered() - Math.max(0, amount)));
	}
}
