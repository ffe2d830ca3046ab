// Stand-in for Minecraft's server (host class): one world saved in a folder, its commands and its ticks.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Path;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_5218;

public class MinecraftServer {
	private final Path worldFolder;
	private final boolean dedicated;
	private final class_3218 world = new class_3218();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	/** Starts the server; its commands are registered as it starts, as Fabric API does. */
	public MinecraftServer(Path worldFolder, boolean dedicated) {
		this.worldFolder = worldFolder;
		this.dedicated = dedicated;
		CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(this.dispatcher, null, null));
	}

	public boolean method_3816() {
		return this.dedicated;
	}

	public Path method_27050(class_5218 savePath) {
		return this.worldFolder.resolve(savePath.relativePath()).normalize();
	}

	public class_3218 world() {
		return this.world;
	}

	public CommandDispatcher<class_2168> dispatcher() {
		return this.dispatcher;
	}

	/** One server tick; its end is the moment Fabric API's END_SERVER_TICK fires. */
	public void tick() {
		ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
	}
}
