/*
 * Sets the mod up and runs delayed actions on a tick counter of its own. onInitialize registers
 * the order command and hooks runDue to END_SERVER_TICK. runDue advances the static counter and
 * runs every queued action whose due tick has come. rememberServer stores the server that
 * getCurrentServer hands out later.
 */
package com.example.donutorders;

import com.example.donutorders.command.OrderCommand;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public final class DonutOrdersMod implements ModInitializer {
	private record Scheduled(long dueTick, Runnable action) {
	}

	private static final List<Scheduled> SCHEDULED = new ArrayList<>();
	private static long tick;
	private static MinecraftServer currentServer;

	@Override
	public void onInitialize() {
		OrderCommand.register();
		ServerTickEvents.END_SERVER_TICK.register(server -> runDue());
	}

	public static void schedule(int ticks, Runnable action) {
		// Due ticks count from the current counter, and runDue increments before it checks: at
		// tick 5, both schedule(0) and schedule(1) run when the counter reaches 6.
		SCHEDULED.add(new Scheduled(tick + ticks, action));
	}

	private static void runDue() {
		tick++;
		// Taken out before running, so an action scheduled by another waits for a later tick.
		List<Scheduled> due = SCHEDULED.stream().filter(scheduled -> scheduled.dueTick() <= tick).toList();
		SCHEDULED.removeAll(due);
		due.forEach(scheduled -> scheduled.action().run());
	}

	public static void rememberServer(MinecraftServer server) {
		currentServer = server;
	}

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}
}
