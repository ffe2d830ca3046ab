/*
 * Paged item picker for a draft order. The list comes from ItemCatalog.filtered, using this menu's
 * query and the player's sort and filter from SessionState. It is rebuilt on every redraw and
 * click, so both work on the same list. Up to 45 items fill slots 0-44, with BACK (45), SORT (48),
 * FILTER (49), SEARCH (50) and NEXT (53) on the bottom row. Picking an item stores it as the draft
 * item and opens the new-order screen, and SEARCH opens a sign prompt.
 */
package com.example.donutorders.menu;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.ItemCatalog;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;

public final class CatalogMenu extends AbstractDonutMenu {
	/**
	 * 45 fills five rows of the six-row grid, leaving slots 45-53 for controls.
	 */
	private static final int ITEMS_PER_PAGE = 45;
	private final UUID orderId;
	private int page;
	/**
	 * The query is final, so a new search means opening a new CatalogMenu.
	 */
	private final String query;

	public CatalogMenu(int syncId, class_1661 playerInventory, class_1263 inventory, UUID orderId, int page, String query) {
		super(syncId, playerInventory, inventory, 6, Texts.ordersTitle("Select Item"));
		this.orderId = orderId;
		// Negative pages clamp to 0. A page past the end is not clamped and shows no items, only
		// BACK and the controls.
		this.page = Math.max(page, 0);
		this.query = query == null ? "" : query;
		this.redraw();
	}

	@Override
	protected void redraw() {
		this.clearTop();
		List<class_1792> items = ItemCatalog.filtered(
			this.query,
			SessionState.getSort(this.player.method_5667()),
			SessionState.getFilter(this.player.method_5667())
		);
		// Example: page 2 with 100 items gives start 90 and end min(135, 100) = 100, so items
		// 90-99 go into slots 0-9.
		int start = this.page * ITEMS_PER_PAGE;
		int end = Math.min(start + ITEMS_PER_PAGE, items.size());
		for (int i = start; i < end; i++) {
			class_1792 item = items.get(i);
			class_1799 stack = UiStacks.labeled(item, Texts.plain(item.method_63680().getString()), List.of(
				Texts.plain("Click to select")
			));
			this.topInventory.method_5447(i - start, stack);
		}
		if (this.page > 0) {
			this.topInventory.method_5447(45, UiStacks.labeled(class_1802.field_8107, Texts.upperColor("BACK", class_124.field_1060), List.of(
				Texts.plain("Click to go to previous page")
			)));
		}
		this.topInventory.method_5447(48, UiStacks.labeled(class_1802.field_8638, Texts.upperColor("SORT", class_124.field_1060), List.of(
			this.sortLine(SessionState.SortMode.AZ),
			this.sortLine(SessionState.SortMode.ZA),
			this.sortLine(SessionState.SortMode.HIGHEST_PRICE),
			this.sortLine(SessionState.SortMode.LOWEST_PRICE)
		)));
		this.topInventory.method_5447(49, UiStacks.labeled(class_1802.field_8239, Texts.upperColor("FILTER", class_124.field_1060), List.of(
			this.filterLine(SessionState.FilterMode.ALL),
			this.filterLine(SessionState.FilterMode.BLOCKS),
			this.filterLine(SessionState.FilterMode.TOOLS),
			this.filterLine(SessionState.FilterMode.FOOD),
			this.filterLine(SessionState.FilterMode.COMBAT),
			this.filterLine(SessionState.FilterMode.POTIONS),
			this.filterLine(SessionState.FilterMode.BOOKS),
			this.filterLine(SessionState.FilterMode.INGREDIENTS),
			this.filterLine(SessionState.FilterMode.UTILITIES)
		)));
		this.topInventory.method_5447(50, UiStacks.labeled(class_1802.field_8788, Texts.upperColor("SEARCH", class_124.field_1060), List.of(
			Texts.plain("Click to search items"),
			Texts.plain(this.query.isBlank() ? "No active search" : this.query)
		)));
		// NEXT appears only when items remain after this page; with exactly 90 items on page 1,
		// end equals the size and there is no NEXT.
		if (end < items.size()) {
			this.topInventory.method_5447(53, UiStacks.labeled(class_1802.field_8107, Texts.upperColor("NEXT", class_124.field_1060), List.of(
				Texts.plain("Click to go to the next page")
			)));
		}
		// The sync is done here because the click branches call redraw directly and return false,
		// so the base class will not sync for them.
		this.method_7623();
	}

	private class_2561 sortLine(SessionState.SortMode mode) {
		// The player's current mode is drawn in class_124.field_1060 and every other mode plain;
		// filterLine does the same for filters.
		String label = "\u2022 " + mode.label();
		return SessionState.getSort(this.player.method_5667()) == mode
			? Texts.color(label, class_124.field_1060)
			: Texts.plain(label);
	}

	private class_2561 filterLine(SessionState.FilterMode mode) {
		String label = "\u2022 " + mode.label();
		return SessionState.getFilter(this.player.method_5667()) == mode
			? Texts.color(label, class_124.field_1060)
			: Texts.plain(label);
	}

	@Override
	protected boolean handleTopSlotClick(int slotIndex, class_1713 actionType) {
		List<class_1792> items = ItemCatalog.filtered(
			this.query,
			SessionState.getSort(this.player.method_5667()),
			SessionState.getFilter(this.player.method_5667())
		);
		// The slotIndex < 45 check keeps control slots from being read as items; on page 0, slot
		// 48 would otherwise be item 48.
		int index = this.page * ITEMS_PER_PAGE + slotIndex;
		if (slotIndex < ITEMS_PER_PAGE && index < items.size()) {
			SessionState.setDraftItem(this.player.method_5667(), items.get(index));
			this.transition(() -> MenuOpeners.openNewOrder(this.player, this.orderId));
			return false;
		}
		if (slotIndex == 48) {
			SessionState.cycleSort(this.player.method_5667());
			// A new sort or filter reorders or shrinks the list, so the page goes back to 0 to
			// avoid landing past the end.
			this.page = 0;
			this.redraw();
			return false;
		}
		if (slotIndex == 49) {
			SessionState.cycleFilter(this.player.method_5667());
			this.page = 0;
			this.redraw();
			return false;
		}
		if (slotIndex == 50) {
			// The current query and order id go along with the prompt.
			this.transition(() -> SearchSignManager.openPrompt(
				this.player,
				this.orderId,
				SessionState.PromptType.SEARCH,
				"Search",
				this.query
			));
			return false;
		}
		// BACK and NEXT recheck the page bounds because their slots can be clicked even when the
		// button is not drawn.
		if (slotIndex == 45 && this.page > 0) {
			this.page--;
			this.redraw();
			return false;
		}
		if (slotIndex == 53 && (this.page + 1) * ITEMS_PER_PAGE < items.size()) {
			this.page++;
			this.redraw();
			return false;
		}
		return false;
	}

	@Override
	protected void handleMenuClosed() {
		// An active search is cleared in SessionState before returning to the new-order screen.
		if (!this.query.isBlank()) {
			SessionState.setSearch(this.player.method_5667(), "");
		}
		MenuOpeners.defer(this.player, () -> MenuOpeners.openNewOrder(this.player, this.orderId));
	}
}
