/*
 * Six-row screen listing an order's goods to collect as stacks from OrderStacks.expand, 45 per
 * page. DROP LOOT drops the current page and lowers each non-infinite item's delivered count by
 * the amount dropped. After a drop the repository is saved. If nothing is left, the order is
 * removed and the player goes to Your Orders; otherwise the page is clamped to the new last page.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

public final class CollectItemsMenu extends AbstractDonutMenu {
	private static final int ITEMS_PER_PAGE = 45;
	private final UUID orderId;
	private int page;

	public CollectItemsMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId, int page) {
		super(syncId, inv, inventory, 6, Texts.ordersTitle("Collect Items"));
		this.orderId = orderId;
		this.page = Math.max(page, 0);
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
			.findOrder(this.player.method_5667(), this.orderId)
			.orElse(null);
		// A missing order leaves the whole grid blank, with no controls.
		if (order == null) {
			return;
		}

		List<class_1799> expanded = OrderStacks.expand(order);
		int start = this.page * ITEMS_PER_PAGE;
		int end = Math.min(start + ITEMS_PER_PAGE, expanded.size());
		for (int i = start; i < end; i++) {
			// Copies are placed so the menu slots do not share stacks with the expanded list.
			this.topInventory.method_5447(i - start, expanded.get(i).method_7972());
		}
		// Slots 45 and 52 get these blank filler stacks first and are overwritten by BACK or NEXT
		// when those pages exist.
		for (int slot : new int[] {45, 46, 47, 48, 50, 51, 52}) {
			this.topInventory.method_5447(slot, UiStacks.labeled(class_1802.field_8871, Texts.plain(" "), List.of()));
		}
		this.topInventory.method_5447(49, UiStacks.labeled(class_1802.field_8687, Texts.plain(" "), List.of()));
		if (this.page > 0) {
			this.topInventory.method_5447(45, UiStacks.labeled(class_1802.field_8107, Texts.upperColor("BACK", class_124.field_1060), List.of(
				Texts.plain("Click to go to the previous page")
			)));
		}
		if (end < expanded.size()) {
			this.topInventory.method_5447(52, UiStacks.labeled(class_1802.field_8107, Texts.upperColor("NEXT", class_124.field_1060), List.of(
				Texts.plain("Click to go to the next page")
			)));
		}
		this.topInventory.method_5447(53, UiStacks.labeled(class_1802.field_8878, Texts.upperColor("DROP LOOT", class_124.field_1060), List.of(
			Texts.plain("Click to drop all loot on the page")
		)));
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
			.findOrder(this.player.method_5667(), this.orderId)
			.orElse(null);
		if (order == null) {
			// If the order is gone, any click leaves for Your Orders.
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			return false;
		}
		List<class_1799> expanded = OrderStacks.expand(order);
		int start = this.page * ITEMS_PER_PAGE;
		int end = Math.min(start + ITEMS_PER_PAGE, expanded.size());
		if (slotIndex == 45 && this.page > 0) {
			this.page--;
			this.redraw();
			return false;
		}
		if (slotIndex == 52 && end < expanded.size()) {
			this.page++;
			this.redraw();
			return false;
		}
		// Drops only the stacks on the current page, each taken off the delivered count of the item
		// it was expanded from. Infinite items are left alone.
		if (slotIndex == 53) {
			// Each item's stacks span [index, next) in the expanded list, on the assumption that
			// expand lists each item's stacks together, in item order. Example: A expands to 3
			// stacks and B to 50. On page 0 (start 0, end 45), stacks 0-2 of A and 3-44 of B are
			// dropped, and B's last 8 stay for page 1.
			int index = 0;
			for (OrderItem item : order.getItems()) {
				int next = index + OrderStacks.expand(new OrderData(this.orderId, this.player.method_5667(), List.of(item), 0L)).size();
				int removed = 0;
				for (int i = Math.max(start, index); i < Math.min(end, next); i++) {
					class_1799 stack = expanded.get(i).method_7972();
					// Stack counts are summed, so removed is in items, matching the delivered
					// count, not in stacks.
					removed += stack.method_7947();
					this.player.method_7328(stack, false);
				}
				if (!item.isInfinite()) {
					// The result is clamped so delivered never goes below 0.
					item.setDelivered(Math.max(0, item.getDelivered() - removed));
				}
				index = next;
			}
			List<class_1799> refreshed = OrderStacks.expand(order);
			// An order with nothing left to collect is removed, and the player is sent to Your Orders.
			if (refreshed.isEmpty()) {
				OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(this.player.method_5667(), this.orderId);
				OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
				this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
				return false;
			}
			OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
			// Example: 45 stacks left give maxPage 0; 46 give 1.
			int maxPage = Math.max(0, (refreshed.size() - 1) / ITEMS_PER_PAGE);
			if (this.page > maxPage) {
				this.page = maxPage;
			}
			this.redraw();
			return false;
		}
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		// A close not caused by transition goes to the edit screen while the order exists, and to
		// Your Orders once it is gone.
		if (OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(this.player.method_5667(), this.orderId).isPresent()) {
			MenuOpeners.defer(this.player, () -> MenuOpeners.openEdit(this.player, this.orderId));
		} else {
			MenuOpeners.defer(this.player, () -> MenuOpeners.openYourOrders(this.player, 0));
		}
	}
}
