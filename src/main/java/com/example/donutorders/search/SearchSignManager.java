/*
 * Lets a player enter a value on a temporary sign. openPrompt places a sign near the player, fills
 * its lines, records the prompt in SessionState and opens the editor. handleSignText takes the
 * edited lines, restores the replaced block, and stores the text as a search term, amount or price
 * before handing off to MenuOpeners. The calls must come in that order, because handleSignText
 * acts only on a prompt that openPrompt recorded for the same player and position.
 */
package com.example.donutorders.search;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.menu.MenuOpeners;

import java.util.UUID;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8242;

public final class SearchSignManager {
	private SearchSignManager() {
	}

	/**
	 * Returns false, leaving the world alone, when the chosen position holds a block entity, whose
	 * data putting back the bare state would lose. Returns false, with the original block put back,
	 * when no class_2625 block entity appears at the chosen position. Otherwise it records the
	 * prompt so handleSignText can restore that block later.
	 */
	public static boolean openPrompt(class_3222 player, UUID orderId, SessionState.PromptType type,
			String label, String currentValue) {
		class_3218 world = player.method_51469();
		// The spot may already hold a block, because findTemporarySignPos falls back to its base
		// position when no candidate passes its test.
		class_2338 pos = findTemporarySignPos(player);
		if (world.method_8321(pos) != null) {
			return false;
		}
		class_2680 replaced = world.method_8320(pos);
		world.method_8652(pos, class_2246.field_10121.method_9564(), 3);
		class_2586 blockEntity = world.method_8321(pos);
		if (!(blockEntity instanceof class_2625 sign)) {
			world.method_8652(pos, replaced, 3);
			return false;
		}

		class_8242 text = new class_8242()
				.method_49857(0, class_2561.method_43470("++++++++++++"))
				.method_49857(1, class_2561.method_43470(label))
				// Preload the current value on the third line.
				.method_49857(2, class_2561.method_43470(currentValue == null ? "" : currentValue))
				.method_49857(3, class_2561.method_43470(""));
		sign.method_49840(text, true);
		sign.method_49849(false);
		sign.method_11306(player.method_5667());
		sign.method_5431();
		world.method_8413(pos, world.method_8320(pos), world.method_8320(pos), 3);

		// The prompt is stored before the editor opens, so the reply packet finds the position and
		// the replaced state it needs.
		SessionState.beginPrompt(player.method_5667(), orderId, type, pos, replaced);
		player.method_7311(sign, true);
		return true;
	}

	public static void handleSignText(class_3222 player, class_2338 signPos, String[] lines, boolean front) {
		SessionState.PendingPrompt prompt = SessionState.getPendingPrompt(player.method_5667()).orElse(null);
		if (prompt == null || !prompt.signPos().equals(signPos)) {
			return;
		}

		// Clearing first means a repeated packet for the same position finds no prompt and does
		// nothing.
		SessionState.clearPendingPrompt(player.method_5667());
		class_3218 world = player.method_51469();
		world.method_8652(prompt.signPos(), prompt.replacedState(), 3);
		String value = joinLines(lines);

		switch (prompt.type()) {
			case MARKET_SEARCH -> {
				SessionState.setMarketSearch(player.method_5667(), value);
				MenuOpeners.defer(player, () -> MenuOpeners.openOrders(player, 0));
			}
			case SEARCH -> {
				SessionState.setSearch(player.method_5667(), value);
				MenuOpeners.defer(player, () -> MenuOpeners.openCatalog(player, prompt.orderId(), 0, value));
			}
			case AMOUNT -> {
				SessionState.setDraftAmount(player.method_5667(), parseNumber(value));
				MenuOpeners.defer(player, () -> MenuOpeners.openNewOrder(player, prompt.orderId()));
			}
			case PRICE -> {
				SessionState.setDraftPrice(player.method_5667(), Math.max(0, parseNumber(value)));
				MenuOpeners.defer(player, () -> MenuOpeners.openNewOrder(player, prompt.orderId()));
			}
			default -> {
			}
		}
	}

	/**
	 * Keeps only the digits and parses them: "1,500 coins" gives 1500, "-5" gives 5, and a digit
	 * run larger than Integer.MAX_VALUE fails to parse and gives 0.
	 */
	private static int parseNumber(String value) {
		if (value == null || value.isBlank()) {
			return 0;
		}
		String digits = value.replaceAll("[^0-9]", "");
		if (digits.isBlank()) {
			return 0;
		}
		try {
			return Integer.parseInt(digits);
		} catch (Exception ignored) {
			return 0;
		}
	}

	/**
	 * Trims each line, drops empty lines, the marker line and any line equal (ignoring case) to
	 * Search, Amount or Price, then joins the rest with spaces; for example {"++++++++++++",
	 * "Search", "red wool", ""} gives "red wool".
	 */
	private static String joinLines(String[] lines) {
		if (lines == null || lines.length == 0) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		for (String line : lines) {
			if (line == null) {
				continue;
			}
			String trimmed = line.trim();
			if (trimmed.isEmpty() || trimmed.equals("++++++++++++") || trimmed.equalsIgnoreCase("Search")
					|| trimmed.equalsIgnoreCase("Amount") || trimmed.equalsIgnoreCase("Price")) {
				continue;
			}
			if (!builder.isEmpty()) {
				builder.append(' ');
			}
			builder.append(trimmed);
		}
		return builder.toString().trim();
	}

	private static class_2338 findTemporarySignPos(class_3222 player) {
		class_3218 world = player.method_51469();
		// Starts two blocks above method_24515 and scans squares of radius 0 to 3 at that height,
		// x then z, returning the first candidate whose state's method_26215 is true; each larger
		// ring checks the inner squares again.
		class_2338 base = player.method_24515().method_10086(2);

		for (int radius = 0; radius <= 3; radius++) {
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					class_2338 candidate = base.method_10069(x, 0, z);
					if (world.method_8320(candidate).method_26215()) {
						return candidate;
					}
				}
			}
		}
		return base;
	}
}
