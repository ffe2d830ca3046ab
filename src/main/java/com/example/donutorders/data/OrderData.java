package com.example.donutorders.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1792;

public final class OrderData {
	private final UUID id;
	private final UUID playerId;
	private final List<OrderItem> items;
	private long createdAt;
	private boolean confirmed;

	public OrderData(UUID id, UUID playerId, List<OrderItem> items, long createdAt) {
		this.id = id;
		this.playerId = playerId;
		this.items = items;
		this.createdAt = createdAt;
	}

	public static OrderData create(UUID playerId, long createdAt) {
		return new OrderData(UUID.randomUUID(), playerId, new ArrayList<>(), createdAt);
	}

	public UUID getId() {
		return this.id;
	}

	public long getCreatedAt() {
		return this.createdAt;
	}

	public List<OrderItem> getItems() {
		return this.items;
	}

	public boolean isEmpty() {
		return this.items.isEmpty();
	}

	public void setConfirmed(boolean confirmed) {
		this.confirmed = confirmed;
	}

	/**
	 * Nobody else delivers in singleplayer, so the item is delivered in full at once, as
	 * OrderRepository.parseItems defaults it: all of a finite amount, nothing of an infinite one.
	 */
	public void setSingleItem(class_1792 item, int amount, int price, long now) {
		this.items.clear();
		this.items.add(new OrderItem(item, amount, price, amount <= 0 ? 0 : amount, now));
		this.createdAt = now;
	}
}
