// Stand-in for Minecraft's ServerPlayerEntity (host class): his open menu or sign editor, his chat
// and the items he dropped, kept for the stand-in game to show.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	private final MinecraftServer server;
	private final UUID uuid;
	private final class_1661 inventory = new class_1661(this);
	private int syncId;
	/** currentScreenHandler: the open menu, or null. */
	public class_1707 field_7512;
	public class_2561 screenTitle;
	public class_2625 editingSign;
	public boolean editingFront;
	public final List<class_2561> messages = new ArrayList<>();
	public final List<class_1799> drops = new ArrayList<>();

	/** An offline player: his UUID is made from his name, the same in every world. */
	public class_3222(MinecraftServer server, String name) {
		this.server = server;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public UUID method_5667() {
		return this.uuid;
	}

	public class_3218 method_51469() {
		return this.server.world();
	}

	public class_2338 method_24515() {
		return new class_2338(0, 64, 0);
	}

	/** Opens a menu, closing the one open before as the game does. */
	public void method_17355(class_747 factory) {
		this.method_7346();
		this.editingSign = null;
		this.field_7512 = factory.factory.createMenu(++this.syncId, this.inventory, this);
		this.screenTitle = factory.title;
	}

	/** closeHandledScreen, as when the player presses Esc. */
	public void method_7346() {
		class_1707 open = this.field_7512;
		this.field_7512 = null;
		if (open != null) {
			open.method_7595(this);
		}
	}

	public void method_7353(class_2561 message, boolean overlay) {
		this.messages.add(message);
	}

	public void method_7328(class_1799 stack, boolean retainOwnership) {
		this.drops.add(stack);
	}

	/** Opens the sign editor; the client leaves any open menu for it. */
	public void method_7311(class_2625 sign, boolean front) {
		this.method_7346();
		this.editingSign = sign;
		this.editingFront = front;
	}
}
