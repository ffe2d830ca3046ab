/*
 * Three-row draft screen for a newly created order identified by orderId. The item, amount and
 * price shown come from the player's draft in SessionState rather than from the stored order, with
 * a total computed by OrderDisplay. The item, amount and price buttons leave for the catalog or a
 * sign prompt and pass orderId along. Confirm writes the draft into the stored order through
 * setSingleItem, marks it confirmed and saves. Cancel and closing both remove the order, save, and
 * clear the draft.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.OrderDisplay;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

import java.util.UUID;

public final class NewOrderMenu extends AbstractDonutMenu {
    private final UUID orderId;

    public NewOrderMenu(int syncId, net.minecraft.class_1661 playerInventory, net.minecraft.class_1263 inventory, UUID orderId) {
        super(syncId, playerInventory, inventory, 3, Texts.ordersTitle("New Order"));
        this.orderId = orderId;
        redraw();
    }

    @Override
    protected void redraw() {
        clearTop();
        // A null order means no stored order matches this player and orderId; redraw still renders
        // with the draft values.
        OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(player.method_5667(), orderId).orElse(null);
        // Shows the draft item, else the order's first item, else the default item.
        net.minecraft.class_1792 item = SessionState.getDraftItem(player.method_5667()).orElse(order != null && !order.isEmpty() ? order.getItems().getFirst().getItem() : net.minecraft.class_1802.field_20391);
        // Amount and price always come from the draft, even when the stored order already has an
        // item.
        int amount = SessionState.getDraftAmount(player.method_5667());
        int price = SessionState.getDraftPrice(player.method_5667());

        topInventory.method_5447(10, UiStacks.labeled(net.minecraft.class_1802.field_8879, Texts.upperColor("CANCEL", net.minecraft.class_124.field_1061), java.util.List.of(Texts.plain("Click to return"))));
        topInventory.method_5447(12, UiStacks.labeled(item, Texts.upperColor("ITEM", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to choose item"), Texts.plain("(" + item.method_63680().getString() + ")"))));
        topInventory.method_5447(13, UiStacks.labeled(net.minecraft.class_1802.field_8106, Texts.upperColor("AMOUNT", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to type number of items"), Texts.plain("(" + OrderDisplay.amount(amount) + ")"))));
        topInventory.method_5447(14, UiStacks.labeled(net.minecraft.class_1802.field_8687, Texts.upperColor("PRICE", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to type the price per item"), Texts.plain("($" + price + ")"))));
        // The total shown is recomputed from the draft amount and price on every redraw.
        topInventory.method_5447(16, UiStacks.labeled(net.minecraft.class_1802.field_8581, Texts.upperColor("CONFIRM", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to confirm order"), Texts.plain("(Total: $" + OrderDisplay.totalPrice(amount, price) + ")"))));
    }

    @Override
    protected boolean handleTopSlotClick(int slotIndex, net.minecraft.class_1713 actionType) {
        // Cancel removes the order and saves at once, then clears the draft before returning to
        // Your Orders at page 0.
        if (slotIndex == 10) {
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(player.method_5667(), orderId);
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
            SessionState.clearDraft(player.method_5667());
            transition(() -> MenuOpeners.openYourOrders(player, 0));
            return false;
        }
        if (slotIndex == 12) {
            // The catalog opens at page 0 using the player's catalog search (getSearch), which is
            // kept separately from the marketplace search.
            transition(() -> MenuOpeners.openCatalog(player, orderId, 0, SessionState.getSearch(player.method_5667()).orElse("")));
            return false;
        }
        if (slotIndex == 13) {
            // Both prompts are prefilled with the current draft value as decimal text, for example
            // "64" when the draft amount is 64.
            transition(() -> SearchSignManager.openPrompt(player, orderId, SessionState.PromptType.AMOUNT, "Amount", String.valueOf(SessionState.getDraftAmount(player.method_5667()))));
            return false;
        }
        if (slotIndex == 14) {
            transition(() -> SearchSignManager.openPrompt(player, orderId, SessionState.PromptType.PRICE, "Price", String.valueOf(SessionState.getDraftPrice(player.method_5667()))));
            return false;
        }
        if (slotIndex == 16) {
            // The order is looked up again at click time. If it is not found, nothing is written
            // and no message is sent, but the player still moves to Your Orders.
            OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).findOrder(player.method_5667(), orderId).orElse(null);
            if (order != null) {
                // This fallback skips the order's existing item and goes straight to the default
                // item, unlike the display in redraw.
                net.minecraft.class_1792 item = SessionState.getDraftItem(player.method_5667()).orElse(net.minecraft.class_1802.field_20391);
                int amount = SessionState.getDraftAmount(player.method_5667());
                int price = SessionState.getDraftPrice(player.method_5667());
                // The draft values are written with the current wall-clock time in milliseconds as
                // the timestamp.
                order.setSingleItem(item, amount, price, System.currentTimeMillis());
                order.setConfirmed(true);
                OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
                // The confirmation message reads "You ordered <amount> <item name>", with amount
                // and name in the same color as the button titles.
                player.method_7353(Texts.plain("You ordered ").method_10852(Texts.color(OrderDisplay.amount(amount), net.minecraft.class_124.field_1060)).method_10852(Texts.plain(" ")).method_10852(Texts.color(item.method_63680().getString(), net.minecraft.class_124.field_1060)), false);
                // The draft is cleared only after a confirm that found the order.
                SessionState.clearDraft(player.method_5667());
            }
            transition(() -> MenuOpeners.openYourOrders(player, 0));
            return false;
        }
        return false;
    }

    // Closing the menu discards the unconfirmed order.
    @Override
    protected void handleMenuClosed() {
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).removeOrder(player.method_5667(), orderId);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
        SessionState.clearDraft(player.method_5667());
        // After discarding, Your Orders is reopened through the deferred action instead of
        // straight away.
        MenuOpeners.defer(player, () -> MenuOpeners.openYourOrders(player, 0));
    }
}
