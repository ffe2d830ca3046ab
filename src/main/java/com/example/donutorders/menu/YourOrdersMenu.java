/*
 * Three-row list of the player's orders. redraw and the click handler each fetch the orders, drop
 * empty ones, save, and cap the count at 26, so slot i maps to orders.get(i) the same way in both.
 * Clicking an order opens its edit screen. Clicking the slot just after the last order creates a
 * new order, points a fresh SessionState draft at it, and opens NewOrderMenu. Closing returns to
 * the marketplace.
 */
package com.example.donutorders.menu;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.data.OrderData;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.util.OrderStacks;
import com.example.donutorders.util.Texts;
import com.example.donutorders.util.UiStacks;

public final class YourOrdersMenu extends AbstractDonutMenu {
    private final int page;

    public YourOrdersMenu(int syncId, net.minecraft.class_1661 playerInventory, net.minecraft.class_1263 inventory, int page) {
        super(syncId, playerInventory, inventory, 3, Texts.ordersTitle("Your Orders"));
        // The page is not used for drawing; it is kept so closing can reopen the marketplace at
        // the same page. Negative values become 0.
        this.page = Math.max(0, page);
        redraw();
    }

    @Override
    protected void redraw() {
        clearTop();
        java.util.List<OrderData> orders = OrderRepository.get(DonutOrdersMod.getCurrentServer()).getOrders(player.method_5667());
        // Empty orders are dropped before display, and the repository is saved right after.
        orders.removeIf(OrderData::isEmpty);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
        // Example: with 3 orders, icons fill slots 0 to 2 and the new-order button goes in slot 3.
        // With 30 orders, icons fill slots 0 to 25 and the button sits in slot 26.
        int max = Math.min(26, orders.size());
        for (int i = 0; i < max; i++) {
            topInventory.method_5447(i, OrderStacks.orderIcon(orders.get(i).getItems().getFirst()));
        }
        // The slot right after the last order holds the new-order button.
        if (max < topInventory.method_5439()) {
            topInventory.method_5447(max, UiStacks.labeled(net.minecraft.class_1802.field_8895, Texts.color("New Order", net.minecraft.class_124.field_1060), java.util.List.of(Texts.plain("Click to create new order"))));
        }
    }

    @Override
    protected boolean handleTopSlotClick(int slotIndex, net.minecraft.class_1713 actionType) {
        // The list is rebuilt exactly as redraw builds it, so the clicked index lines up with the
        // icon that was drawn.
        java.util.List<OrderData> orders = OrderRepository.get(DonutOrdersMod.getCurrentServer()).getOrders(player.method_5667());
        orders.removeIf(OrderData::isEmpty);
        OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
        int max = Math.min(26, orders.size());
        // The new-order slot is the index equal to max, and only counts while it fits inside the
        // inventory reported by method_5439.
        if (slotIndex == max && max < topInventory.method_5439()) {
            OrderData order = OrderRepository.get(DonutOrdersMod.getCurrentServer()).createOrder(player.method_5667(), System.currentTimeMillis());
            OrderRepository.get(DonutOrdersMod.getCurrentServer()).save(DonutOrdersMod.getCurrentServer());
            // The draft is reset before being pointed at the new order, so values from an earlier
            // draft do not carry over.
            SessionState.resetDraft(player.method_5667());
            SessionState.setDraftOrder(player.method_5667(), order.getId());
            transition(() -> MenuOpeners.openNewOrder(player, order.getId()));
            return false;
        }
        if (slotIndex >= 0 && slotIndex < max) {
            // The lambda reads from the list captured at click time to pick the order whose edit
            // screen opens.
            transition(() -> MenuOpeners.openEdit(player, orders.get(slotIndex).getId()));
        }
        return false;
    }

    @Override
    protected void handleMenuClosed() {
        // Closing reopens the marketplace after the deferred step, at the page this screen was
        // given.
        MenuOpeners.defer(player, () -> MenuOpeners.openOrders(player, page));
    }
}
