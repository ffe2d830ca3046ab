/*
 * Registers the commands "order" and "orders", which both run the same handler. The handler
 * records the server with DonutOrdersMod and asks RuntimeGuards whether orders are enabled there.
 * If they are, it opens the orders menu at page 0 for the calling player; otherwise it replies
 * with a refusal message.
 */
package com.example.donutorders.command;

import com.example.donutorders.DonutOrdersMod;
import com.example.donutorders.menu.MenuOpeners;
import com.example.donutorders.util.RuntimeGuards;
import com.example.donutorders.util.Texts;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

public final class OrderCommand {
	private OrderCommand() {
	}

	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			dispatcher.register(class_2170.method_9247("order").executes(ctx -> openRoot(ctx.getSource())));
			dispatcher.register(class_2170.method_9247("orders").executes(ctx -> openRoot(ctx.getSource())));
		});
	}

	/**
	 * Returns 1 when the menu opens and 0 on refusal or error. Any exception from the lookups or
	 * from MenuOpeners.openOrders becomes a reply carrying its message, so the command never
	 * throws to its caller.
	 */
	private static int openRoot(class_2168 source) {
		try {
			// This runs before the guard, so the server is recorded even when the command is then
			// refused.
			DonutOrdersMod.rememberServer(source.method_9211());
			if (!RuntimeGuards.ordersEnabled(source.method_9211().method_3816())) {
				source.method_9213(Texts.plain("Donut Orders is singleplayer only."));
				return 0;
			}
			class_3222 player = source.method_9207();
			MenuOpeners.openOrders(player, 0);
			return 1;
		} catch (Exception exception) {
			source.method_9213(Texts.plain("Could not open the orders menu: " + exception.getMessage()));
			return 0;
		}
	}
}
