/*
 * Keeps each player's orders in memory, with one repository per server. A repository is loaded
 * lazily from data/donut_orders.txt under a directory obtained from the server, and save writes
 * the whole file back. Each line holds player id, order id, creation time and a comma list of
 * items, each written as namespace:path:requested:price:delivered:completedAt. Loaded lists are
 * sorted newest first, and createOrder inserts at the front to keep that order. Callers change
 * orders in place and must call save to persist them.
 */
package com.example.donutorders.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_5218;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public final class OrderRepository {
	/**
	 * Weak keys, so a repository goes with its server once nothing else holds that server, as when
	 * another world is opened.
	 */
	private static final Map<MinecraftServer, OrderRepository> CACHE = new WeakHashMap<>();
	/**
	 * Each list is kept newest first by load and createOrder.
	 */
	private final Map<UUID, List<OrderData>> ordersByPlayer = new HashMap<>();

	public static OrderRepository get(MinecraftServer server) {
		// load runs once per server; later calls return the same instance, so unsaved changes live
		// only here.
		return CACHE.computeIfAbsent(server, OrderRepository::load);
	}

	private static OrderRepository load(MinecraftServer server) {
		OrderRepository repository = new OrderRepository();
		Path path = getPath(server);
		// A missing file gives an empty repository.
		if (!Files.exists(path)) {
			return repository;
		}

		// A malformed UUID or number ends the whole loop. Orders read before that line are kept,
		// and the lines after it are silently dropped.
		try {
			for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
				if (line.isBlank()) {
					continue;
				}
				// The limit of 4 stops splitting there, so any later pipes stay in the item field.
				// Lines with fewer than four fields are skipped.
				String[] parts = line.split("\\|", 4);
				if (parts.length < 4) {
					continue;
				}
				UUID playerId = UUID.fromString(parts[0]);
				UUID orderId = UUID.fromString(parts[1]);
				long createdAt = Long.parseLong(parts[2]);
				List<OrderItem> items = parseItems(parts[3], createdAt);
				OrderData order = new OrderData(orderId, playerId, items, createdAt);
				// An order saved with no items, or whose items were all skipped, loads as
				// unconfirmed.
				order.setConfirmed(!items.isEmpty());
				repository.ordersByPlayer.computeIfAbsent(playerId, ignored -> new ArrayList<>()).add(order);
			}
		} catch (Exception ignored) {
		}

		for (List<OrderData> orders : repository.ordersByPlayer.values()) {
			// The reversed comparator puts the largest createdAt, the newest order, first.
			orders.sort(Comparator.comparingLong(OrderData::getCreatedAt).reversed());
		}
		return repository;
	}

	public void save(MinecraftServer server) {
		List<String> lines = new ArrayList<>();
		for (Map.Entry<UUID, List<OrderData>> entry : ordersByPlayer.entrySet()) {
			UUID playerId = entry.getKey();
			for (OrderData order : entry.getValue()) {
				// Every order in memory is written, including empty ones; an empty item list
				// leaves the line ending in "|".
				lines.add(playerId + "|" + order.getId() + "|" + order.getCreatedAt() + "|" + serializeItems(order.getItems()));
			}
		}

		try {
			// An IOException is swallowed, so a failed save leaves only the in-memory state.
			Files.createDirectories(getPath(server).getParent());
			Files.write(getPath(server), lines, StandardCharsets.UTF_8);
		} catch (IOException ignored) {
		}
	}

	public List<OrderData> getOrders(UUID playerId) {
		// Even a plain lookup stores an empty list for an unknown player; such a player writes no
		// lines on save.
		return ordersByPlayer.computeIfAbsent(playerId, ignored -> new ArrayList<>());
	}

	public OrderData createOrder(UUID playerId, long createdAt) {
		OrderData order = OrderData.create(playerId, createdAt);
		// Index 0 keeps the newest-first order without re-sorting.
		getOrders(playerId).add(0, order);
		return order;
	}

	public Optional<OrderData> findOrder(UUID playerId, UUID orderId) {
		return getOrders(playerId).stream().filter(order -> order.getId().equals(orderId)).findFirst();
	}

	public boolean removeOrder(UUID playerId, UUID orderId) {
		// Returns true if at least one order with that id was removed.
		return getOrders(playerId).removeIf(order -> order.getId().equals(orderId));
	}

	private static List<OrderItem> parseItems(String encoded, long createdAt) {
		List<OrderItem> items = new ArrayList<>();
		if (encoded == null || encoded.isBlank()) {
			return items;
		}
		for (String part : encoded.split(",")) {
			String[] itemParts = part.split(":");
			if (itemParts.length < 3) {
				continue;
			}
			// Pieces 0 and 1 rebuild the item id and piece 2 is the requested count, hence the
			// minimum of three pieces.
			class_2960 id = class_2960.method_60654(itemParts[0] + ":" + itemParts[1]);
			class_1792 item = class_7923.field_41178.method_63535(id);
			// Unknown ids and the item class_1802.field_8162 are skipped rather than stored.
			if (item == null || item == class_1802.field_8162) {
				continue;
			}
			// Defaults for missing fields: price 50, delivered equal to requested when positive,
			// and completedAt equal to createdAt unless nothing is delivered against a positive
			// request. For example, "minecraft:stone:64" loads as requested 64, price 50,
			// delivered 64 and completedAt = createdAt.
			int requested = parseInt(itemParts, 2, 0);
			int price = parseInt(itemParts, 3, 50);
			int delivered = parseInt(itemParts, 4, requested <= 0 ? 0 : requested);
			long completedAt = parseLong(itemParts, 5, delivered <= 0 && requested > 0 ? 0L : createdAt);
			items.add(new OrderItem(item, requested, price, delivered, completedAt));
		}
		return items;
	}

	private static String serializeItems(List<OrderItem> items) {
		// Each item id is written ahead of four colon-separated numbers, matching the layout
		// parseItems splits apart. Items are joined with commas, and an empty list gives "".
		return items.stream()
			.map(item -> class_7923.field_41178.method_10221(item.getItem())
				+ ":" + item.getRequested()
				+ ":" + item.getPriceEach()
				+ ":" + item.getDelivered()
				+ ":" + item.getCompletedAt())
			.reduce((a, b) -> a + "," + b)
			.orElse("");
	}

	/**
	 * A missing index or unparsable text returns the fallback instead of throwing.
	 */
	private static int parseInt(String[] values, int index, int fallback) {
		if (index >= values.length) {
			return fallback;
		}
		try {
			return Integer.parseInt(values[index]);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private static long parseLong(String[] values, int index, long fallback) {
		if (index >= values.length) {
			return fallback;
		}
		try {
			return Long.parseLong(values[index]);
		} catch (Exception ignored) {
			return fallback;
		}
	}

	private static Path getPath(MinecraftServer server) {
		return server.method_27050(class_5218.field_24188).resolve("data").resolve("donut_orders.txt");
	}
}
