// Stand-in for Minecraft's ServerCommandSource (host class): the player who runs a command.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public final class class_2168 {
	private final MinecraftServer server;
	private final class_3222 player;

	public class_2168(MinecraftServer server, class_3222 player) {
		this.server = server;
		this.player = player;
	}

	public MinecraftServer method_9211() {
		return this.server;
	}

	public class_3222 method_9207() {
		if (this.player == null) {
			throw new IllegalStateException("A player is required to run this command here");
		}
		return this.player;
	}

	/** Errors reach the player in red. */
	public void method_9213(class_2561 message) {
		this.method_9207().method_7353(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061), false);
	}
}
