/*
 * Static helpers that open each orders screen for a player, plus a deferral that schedules an
 * action one step later through DonutOrdersMod.schedule. Each open method passes the player a
 * class_747. That class_747 pairs a lambda with a title. The lambda builds the menu over a new
 * class_1277 and captures the page, order id or query it needs. Menus can also call these helpers
 * to move between screens, either through transition or after a close.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.util.Texts;

public final class MenuOpeners {
    private MenuOpeners() {
    }

    // Runs the action one tick later.
    public static void defer(net.minecraft.class_3222 player, Runnable action) {
        // The player argument is not used here; only the action is scheduled.
        DonutOrdersMod.schedule(1, action);
    }

    public static void openOrders(net.minecraft.class_3222 player, int page) {
        // Inventory sizes match the menu row counts: 54 for six-row menus such as this one, and 27
        // for three-row ones. The title uses page + 1, the same as MarketplaceMenu's own title.
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new MarketplaceMenu(syncId, playerInventory, new net.minecraft.class_1277(54), page),
                Texts.ordersPageTitle(page + 1)
        ));
    }

    public static void openYourOrders(net.minecraft.class_3222 player, int page) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new YourOrdersMenu(syncId, playerInventory, new net.minecraft.class_1277(27), page),
                Texts.ordersTitle("Your Orders")
        ));
    }

    public static void openNewOrder(net.minecraft.class_3222 player, java.util.UUID orderId) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new NewOrderMenu(syncId, playerInventory, new net.minecraft.class_1277(27), orderId),
                Texts.ordersTitle("New Order")
        ));
    }

    /**
     * The query is passed through unchanged, so the catalog receives the caller's search text
     * together with the order being drafted.
     */
    public static void openCatalog(net.minecraft.class_3222 player, java.util.UUID orderId, int page, String query) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new CatalogMenu(syncId, playerInventory, new net.minecraft.class_1277(54), orderId, page, query),
                Texts.ordersTitle("Select Item")
        ));
    }

    public static void openEdit(net.minecraft.class_3222 player, java.util.UUID orderId) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new EditOrderMenu(syncId, playerInventory, new net.minecraft.class_1277(27), orderId),
                Texts.ordersTitle("Edit Order")
        ));
    }

    /**
     * Collect Items is one of the 54-slot menus and takes a page as well as the order id.
     */
    public static void openCollect(net.minecraft.class_3222 player, java.util.UUID orderId, int page) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new CollectItemsMenu(syncId, playerInventory, new net.minecraft.class_1277(54), orderId, page),
                Texts.ordersTitle("Collect Items")
        ));
    }

    public static void openCancel(net.minecraft.class_3222 player, java.util.UUID orderId) {
        player.method_17355(new net.minecraft.class_747(
                (syncId, playerInventory, viewer) -> new CancelOrderMenu(syncId, playerInventory, new net.minecraft.class_1277(27), orderId),
                Texts.ordersTitle("Cancel Order")
        ));
    }
}
