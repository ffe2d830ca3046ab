/*
 * Builds the six-row marketplace screen, whose buttons in slots 47 to 51 cycle sort and filter
 * modes, refresh, open a search prompt, or go to the player's own orders. Sort, filter and search
 * text live in SessionState and are kept per player. redraw rebuilds every button from that state.
 * Click handlers change the state first and then call redraw, or leave the screen through
 * transition.
 */
package com.example.donutorders.menu;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

public final class MarketplaceMenu extends AbstractDonutMenu {
    private final int page;

    public MarketplaceMenu(int syncId, net.minecraft.class_1661 playerInventory, net.minecraft.class_1263 inventory, int page) {
        // Titles are 1-based, so page 0 is titled with Texts.ordersPageTitle(1).
        super(syncId, playerInventory, inventory, 6, Texts.ordersPageTitle(page + 1));
        // Negative pages are clamped to 0 before being stored.
        this.page = Math.max(0, page);
        // Buttons are filled in at construction, and redraw runs again after every click that
        // changes state.
        redraw();
    }

    @Override
    protected void redraw() {
        clearTop();
        // A missing search becomes the empty string, and isBlank below also treats whitespace-only
        // text as no active search.
        String query = SessionState.getMarketSearch(player.method_5667()).orElse("");
        // Sort lore lists the four modes in a fixed order, and sortLine highlights the player's
        // current one.
        topInventory.method_5447(47, UiStacks.labeled(net.minecraft.class_1802.field_8638, Texts.upperColor("SORT", net.minecraft.class_124.field_1060),
                java.util.List.of(sortLine(SessionState.SortMode.AZ), sortLine(SessionState.SortMode.ZA), sortLine(SessionState.SortMode.HIGHEST_PRICE), sortLine(SessionState.SortMode.LOWEST_PRICE))));
        // Filter lore lists all nine filter modes the same way through filterLine.
        topInventory.method_5447(48, UiStacks.labeled(net.minecraft.class_1802.field_8239, Texts.upperColor("FILTER", net.minecraft.class_124.field_1060),
                java.util.List.of(filterLine(SessionState.FilterMode.ALL), filterLine(SessionState.FilterMode.BLOCKS), filterLine(SessionState.FilterMode.TOOLS), filterLine(SessionState.FilterMode.FOOD), filterLine(SessionState.FilterMode.COMBAT), filterLine(SessionState.FilterMode.POTIONS), filterLine(SessionState.FilterMode.BOOKS), filterLine(SessionState.FilterMode.INGREDIENTS), filterLine(SessionState.FilterMode.UTILITIES))));
        topInventory.method_5447(49, UiStacks.labeled(net.minecraft.class_1802.field_8895, Texts.upperColor("ORDERS", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to refresh"))));
        topInventory.method_5447(50, UiStacks.labeled(net.minecraft.class_1802.field_8788, Texts.upperColor("SEARCH", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to search"), Texts.plain(query.isBlank() ? "No active search" : query))));
        topInventory.method_5447(51, UiStacks.labeled(net.minecraft.class_1802.field_8106, Texts.upperColor("YOUR ORDERS", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to view your orders"))));
    }

    // The currently selected mode is highlighted in the lore list.
    private net.minecraft.class_2561 sortLine(SessionState.SortMode mode) {
        String label = "• " + mode.label();
        return SessionState.getSort(player.method_5667()) == mode
                ? Texts.color(label, net.minecraft.class_124.field_1060)
                : Texts.plain(label);
    }

    /**
     * Uses the same highlighting rule as sortLine, compared against the player's current filter
     * mode.
     */
    private net.minecraft.class_2561 filterLine(SessionState.FilterMode mode) {
        String label = "• " + mode.label();
        return SessionState.getFilter(player.method_5667()) == mode
                ? Texts.color(label, net.minecraft.class_124.field_1060)
                : Texts.plain(label);
    }

    @Override
    protected boolean handleTopSlotClick(int slotIndex, net.minecraft.class_1713 actionType) {
        // SessionState is changed before redraw so the rebuilt lore shows the new highlight at
        // once.
        if (slotIndex == 47) {
            SessionState.cycleSort(player.method_5667());
            redraw();
            return false;
        }
        if (slotIndex == 48) {
            SessionState.cycleFilter(player.method_5667());
            redraw();
            return false;
        }
        // The refresh button only redraws and changes no state.
        if (slotIndex == 49) {
            redraw();
            return false;
        }
        if (slotIndex == 50) {
            // The prompt gets a null order id because the market search belongs to no order, and
            // it is prefilled with the current query or empty text.
            transition(() -> SearchSignManager.openPrompt(player, null, SessionState.PromptType.MARKET_SEARCH, "Search", SessionState.getMarketSearch(player.method_5667()).orElse("")));
            return false;
        }
        if (slotIndex == 51) {
            transition(() -> MenuOpeners.openYourOrders(player, 0));
            return false;
        }
        // Clicks on any other top slot are ignored.
        return false;
    }
}
