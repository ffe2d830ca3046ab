/*
 * Base for the chest-style menus, whose top inventory serves as a button grid. Subclasses draw
 * into topInventory in redraw and react in handleTopSlotClick. method_7593 forwards only button-0
 * clicks of action field_7790 on top slots, and redraws and syncs when the handler returns true.
 * Quick-move returns an empty stack and method_7613 returns false for every stack. Closing runs
 * handleMenuClosed once, unless transition was called first to hand off to another screen.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

public abstract class AbstractDonutMenu extends class_1707 {
	protected final class_3222 player;
	protected final class_1263 topInventory;
	protected final class_2561 title;
	protected final int rows;
	protected boolean suppressCloseAction;

	protected AbstractDonutMenu(int syncId, class_1661 playerInventory, class_1263 inventory, int rows, class_2561 title) {
		// Any row count other than 3 selects field_17327; the subclasses here pass 3 or 6.
		super(rows == 3 ? class_3917.field_17326 : class_3917.field_17327, syncId, playerInventory, inventory, rows);
		// The cast assumes the inventory's owner is a class_3222; any other player type throws
		// ClassCastException.
		this.player = (class_3222)playerInventory.field_7546;
		this.topInventory = inventory;
		this.title = title;
		this.rows = rows;
	}

	public class_2561 title() {
		return this.title;
	}

	protected abstract void redraw();

	protected abstract boolean handleTopSlotClick(int slotIndex, class_1713 actionType);

	protected void handleMenuClosed() {
	}

	protected final void transition(Runnable action) {
		// The flag is set before scheduling, so closing this menu while the next one opens does
		// not also fire handleMenuClosed's fallback screen.
		this.suppressCloseAction = true;
		DonutOrdersMod.schedule(1, action);
	}

	@Override
	public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
		// Negative indexes and slots past the top inventory, such as the player's own inventory,
		// are ignored.
		if (slotIndex < 0 || slotIndex >= this.topInventory.method_5439()) {
			return;
		}
		if (actionType != class_1713.field_7790 || button != 0) {
			return;
		}
		if (this.handleTopSlotClick(slotIndex, actionType)) {
			this.redraw();
			this.method_7623();
		}
	}

	@Override
	public boolean method_7597(class_1657 player) {
		return true;
	}

	@Override
	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}

	@Override
	public boolean method_7613(class_1799 stack, class_1735 slot) {
		return false;
	}

	protected void clearTop() {
		for (int i = 0; i < this.topInventory.method_5439(); i++) {
			this.topInventory.method_5447(i, class_1799.field_8037);
		}
	}

	@Override
	public void method_7595(class_1657 player) {
		super.method_7595(player);
		// The flag is set before the call, so a second close cannot run the handler again.
		if (!this.suppressCloseAction && player instanceof class_3222) {
			this.suppressCloseAction = true;
			this.handleMenuClosed();
		}
	}
}
