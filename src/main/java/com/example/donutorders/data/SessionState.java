/*
 * Keeps per-player menu state in static maps keyed by UUID, in memory only. Getters fall back to
 * defaults without storing anything: A-Z sort, All filter, an empty Optional, or a fresh Draft's
 * values. Setters create entries as they need them. Sort and filter step through their enum order
 * and wrap around. A pending prompt ties a sign answer to an order and a prompt type, and also
 * records the sign position and a block state passed in with it.
 */
package com.example.donutorders.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1792;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

/**
 * Each player's menu session, kept in memory by player UUID: sort, filter, searches, the draft of
 * the order being made and the sign prompt awaiting his answer.
 */
public final class SessionState {
	/**
	 * Constant order is the order cycleSort steps through; label gives the display text, such as
	 * "Highest Price".
	 */
	public enum SortMode {
		AZ("A-Z"), ZA("Z-A"), HIGHEST_PRICE("Highest Price"), LOWEST_PRICE("Lowest Price");

		private final String label;

		SortMode(String label) {
			this.label = label;
		}

		public String label() {
			return this.label;
		}
	}

	/**
	 * Constant order is the order cycleFilter steps through, starting from ALL.
	 */
	public enum FilterMode {
		ALL("All"), BLOCKS("Blocks"), TOOLS("Tools"), FOOD("Food"), COMBAT("Combat"), POTIONS("Potions"), BOOKS("Books"),
		INGREDIENTS("Ingredients"), UTILITIES("Utilities");

		private final String label;

		FilterMode(String label) {
			this.label = label;
		}

		public String label() {
			return this.label;
		}
	}

	public enum PromptType {
		MARKET_SEARCH, SEARCH, AMOUNT, PRICE
	}

	/**
	 * Holds at most one per player, in PROMPTS.
	 */
	public record PendingPrompt(UUID orderId, PromptType type, class_2338 signPos, class_2680 replacedState) {
	}

	/** A fresh draft has no item, 64 items and the repository's default price of 50. */
	private static final class Draft {
		private class_1792 item;
		private int amount = 64;
		private int price = 50;
		private UUID orderId;
	}

	private static final Map<UUID, SortMode> SORTS = new HashMap<>();
	private static final Map<UUID, FilterMode> FILTERS = new HashMap<>();
	private static final Map<UUID, String> SEARCHES = new HashMap<>();
	private static final Map<UUID, String> MARKET_SEARCHES = new HashMap<>();
	/**
	 * Holds a draft only after a setter or resetDraft; reads never add one.
	 */
	private static final Map<UUID, Draft> DRAFTS = new HashMap<>();
	private static final Map<UUID, PendingPrompt> PROMPTS = new HashMap<>();

	private SessionState() {
	}

	public static SortMode getSort(UUID player) {
		return SORTS.getOrDefault(player, SortMode.AZ);
	}

	public static void cycleSort(UUID player) {
		// Wraps at the end: from LOWEST_PRICE (ordinal 3) the next is (3 + 1) % 4 = 0, which is
		// AZ. A player with no entry counts as AZ, so his first cycle stores ZA.
		SORTS.put(player, SortMode.values()[(getSort(player).ordinal() + 1) % SortMode.values().length]);
	}

	public static FilterMode getFilter(UUID player) {
		return FILTERS.getOrDefault(player, FilterMode.ALL);
	}

	public static void cycleFilter(UUID player) {
		// With nine filters, UTILITIES (ordinal 8) wraps to (8 + 1) % 9 = 0, which is ALL.
		FILTERS.put(player, FilterMode.values()[(getFilter(player).ordinal() + 1) % FilterMode.values().length]);
	}

	public static Optional<String> getSearch(UUID player) {
		return Optional.ofNullable(SEARCHES.get(player));
	}

	public static void setSearch(UUID player, String search) {
		SEARCHES.put(player, search);
	}

	public static Optional<String> getMarketSearch(UUID player) {
		return Optional.ofNullable(MARKET_SEARCHES.get(player));
	}

	public static void setMarketSearch(UUID player, String search) {
		MARKET_SEARCHES.put(player, search);
	}

	private static Draft draft(UUID player) {
		// computeIfAbsent stores the new draft, so the setters change the object that later reads
		// see.
		return DRAFTS.computeIfAbsent(player, ignored -> new Draft());
	}

	public static Optional<class_1792> getDraftItem(UUID player) {
		// Reads through a throwaway Draft when none is stored, so asking for the item never
		// creates an entry.
		return Optional.ofNullable(DRAFTS.getOrDefault(player, new Draft()).item);
	}

	public static void setDraftItem(UUID player, class_1792 item) {
		draft(player).item = item;
	}

	public static int getDraftAmount(UUID player) {
		return DRAFTS.getOrDefault(player, new Draft()).amount;
	}

	public static void setDraftAmount(UUID player, int amount) {
		draft(player).amount = amount;
	}

	public static int getDraftPrice(UUID player) {
		return DRAFTS.getOrDefault(player, new Draft()).price;
	}

	public static void setDraftPrice(UUID player, int price) {
		draft(player).price = price;
	}

	public static void setDraftOrder(UUID player, UUID orderId) {
		draft(player).orderId = orderId;
	}

	public static void resetDraft(UUID player) {
		// Stores a fresh draft, so the defaults of 64 and 50 come back and the item is cleared.
		DRAFTS.put(player, new Draft());
	}

	public static void clearDraft(UUID player) {
		// Removes the entry; later reads still return the same defaults as after resetDraft.
		DRAFTS.remove(player);
	}

	public static void beginPrompt(UUID player, UUID orderId, PromptType type, class_2338 pos, class_2680 replaced) {
		// A new prompt replaces any earlier one for the same player.
		PROMPTS.put(player, new PendingPrompt(orderId, type, pos, replaced));
	}

	public static Optional<PendingPrompt> getPendingPrompt(UUID player) {
		return Optional.ofNullable(PROMPTS.get(player));
	}

	public static void clearPendingPrompt(UUID player) {
		PROMPTS.remove(player);
	}
}
