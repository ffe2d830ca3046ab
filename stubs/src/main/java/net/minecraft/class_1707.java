// Stand-in for Minecraft's GenericContainerScreenHandler (host class): a chest menu over an inventory.
package net.minecraft;

public class class_1707 {
	private final class_1263 inventory;

	public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
		this.inventory = inventory;
	}

	/** getInventory, for the stand-in game. */
	public class_1263 method_7629() {
		return this.inventory;
	}

	/** onSlotClick: a plain chest would move stacks; the mod's menus override it. */
	public void method_7593(int slot, int button, class_1713 actionType, class_1657 player) {
	}

	public boolean method_7597(class_1657 player) {
		return true;
	}

	public class_1799 method_7601(class_1657 player, int slot) {
		return class_1799.field_8037;
	}

	public boolean method_7613(class_1799 stack, class_1735 slot) {
		return true;
	}

	/** onClosed. */
	public void method_7595(class_1657 player) {
	}

	/** sendContentUpdates: the stand-in game prints the menu after each line instead. */
	public void method_7623() {
	}
}
