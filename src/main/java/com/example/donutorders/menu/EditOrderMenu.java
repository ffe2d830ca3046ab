/*
 * Builds the three-row screen for one order and routes its two buttons. redraw clears the top
 * inventory. It then looks the order up by the viewing player's UUID and the stored orderId, in
 * the repository of the server that DonutOrdersMod remembered. A click on 11 or 15 passes to the
 * collect menu (page 0) or the cancel menu through transition. Closing defers reopening Your
 * Orders.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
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
import net.minecraft.class_1802;

/**
 * Three-row screen for one order. Slot 11 collects its items, slot 15 cancels it, and slot 13
 * shows the order's first item.
 */
public final class EditOrderMenu extends AbstractDonutMenu {
	private final UUID orderId;

	public EditOrderMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId) {
		super(syncId, inv, inventory, 3, Texts.ordersTitle("Edit Order"));
		this.orderId = orderId;
		// Runs only after orderId is set, because redraw looks the order up by it.
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
			.findOrder(this.player.method_5667(), this.orderId)
			.orElse(null);
		// If the order is not found or has no items, slot 13 stays empty; the collect and cancel
		// buttons are still drawn below.
		if (order != null && !order.isEmpty()) {
			this.topInventory.method_5447(13, OrderStacks.orderIcon(order.getItems().getFirst()));
		}
		this.topInventory.method_5447(11, UiStacks.labeled(class_1802.field_8106, Texts.upperColor("COLLECT ITEMS", class_124.field_1060), List.of(
			Texts.plain("Click to collect the delivered items")
		)));
		this.topInventory.method_5447(15, UiStacks.labeled(class_1802.field_8879, Texts.upperColor("CANCEL ORDER", class_124.field_1061), List.of(
			Texts.plain("Click to cancel this order")
		)));
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		if (slotIndex == 11) {
			this.transition(() -> MenuOpeners.openCollect(this.player, this.orderId, 0));
		} else if (slotIndex == 15) {
			this.transition(() -> MenuOpeners.openCancel(this.player, this.orderId));
		}
		// Every slot, buttons included, gives false.
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		// Closing returns to Your Orders.
		MenuOpeners.defer(this.player, () -> MenuOpeners.openYourOrders(this.player, 0));
	}
}
