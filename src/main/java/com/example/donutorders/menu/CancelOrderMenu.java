/*
 * Three-row confirmation screen for one order. Slot 11 removes the order, saves, tells the player
 * and moves to Your Orders page 0. Slot 15 returns to the edit screen. Slot 13 shows an icon for
 * the first item while the order exists and has items. Closing the menu without a button defers
 * reopening the edit screen.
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

public final class CancelOrderMenu extends AbstractDonutMenu {
	private final UUID orderId;

	public CancelOrderMenu(int syncId, class_1661 inv, class_1263 inventory, UUID orderId) {
		super(syncId, inv, inventory, 3, Texts.ordersTitle("Cancel Order"));
		this.orderId = orderId;
		// The base constructor draws nothing, so each subclass fills its slots here.
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer())
			.findOrder(this.player.method_5667(), this.orderId)
			.orElse(null);
		// If the order no longer exists, slot 13 stays empty but both buttons are still drawn.
		if (order != null && !order.isEmpty()) {
			this.topInventory.method_5447(13, OrderStacks.orderIcon(order.getItems().getFirst()));
		}
		this.topInventory.method_5447(11, UiStacks.labeled(class_1802.field_8879, Texts.upperColor("CANCEL ORDER", class_124.field_1061), List.of(
			Texts.plain("Click to cancel this order")
		)));
		this.topInventory.method_5447(15, UiStacks.labeled(class_1802.field_8581, Texts.upperColor("GO BACK", class_124.field_1060), List.of(
			Texts.plain("Click to keep this order")
		)));
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		if (slotIndex == 11) {
			// The message and transition happen whether or not an order with this id was found.
			OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(this.player.method_5667(), this.orderId);
			OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
			this.player.method_7353(Texts.plain("You cancelled the order successfully."), false);
			this.transition(() -> MenuOpeners.openYourOrders(this.player, 0));
			// false stops the base class from redrawing a menu that is being left.
			return false;
		}
		if (slotIndex == 15) {
			this.transition(() -> MenuOpeners.openEdit(this.player, this.orderId));
			return false;
		}
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		// Runs only on a close not caused by transition, and sends the player back to the edit
		// screen.
		MenuOpeners.defer(this.player, () -> MenuOpeners.openEdit(this.player, this.orderId));
	}
}
