// The stand-in game (host): starts a server on a world folder with the mods loaded, joins one
// player and plays the lines he types, showing what he then sees.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.class_1263;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2877;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9290;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public final class Game {
	/** Enough ticks after each line for the mods' scheduled work to run. */
	private static final int TICKS_PER_LINE = 5;
	public final MinecraftServer server;
	public final class_3222 player;
	private final class_3244 networkHandler;

	public Game(Path worldFolder, boolean dedicated, String playerName) throws ReflectiveOperationException {
		ModLoader.initializeMods();
		this.server = new MinecraftServer(worldFolder, dedicated);
		this.player = new class_3222(this.server, playerName);
		this.networkHandler = new class_3244(this.player);
	}

	/** Plays one typed line, runs a few ticks and returns what the player sees. */
	public String play(String line) {
		String[] words = line.trim().split(" ", 2);
		String rest = words.length > 1 ? words[1].trim() : "";
		if (line.startsWith("/")) {
			try {
				this.server.dispatcher().execute(line.substring(1), new class_2168(this.server, this.player));
			} catch (RuntimeException exception) {
				this.player.messages.add(class_2561.method_43470(exception.getMessage()));
			}
		} else if (words[0].equals("click") && this.player.field_7512 != null && rest.matches("-?\\d+")) {
			this.player.field_7512.method_7593(Integer.parseInt(rest), 0, class_1713.field_7790, this.player);
		} else if (words[0].equals("close") && this.player.editingSign != null) {
			this.finishSign(null);
		} else if (words[0].equals("close")) {
			this.player.method_7346();
		} else if (words[0].equals("sign") && this.player.editingSign != null) {
			this.finishSign(rest);
		} else if (!line.isBlank()) {
			return "Type /COMMAND, click N, close, or sign TEXT (sign a|b|c|d for all four lines)"
				+ (this.player.field_7512 == null && this.player.editingSign == null ? "; nothing is open\n" : "\n");
		}
		for (int tick = 0; tick < TICKS_PER_LINE; tick++) {
			this.server.tick();
		}
		return this.screen();
	}

	/** Done in the sign editor: its lines, with TEXT over the third or a|b|c|d over all four, go to the server. */
	private void finishSign(String text) {
		String[] lines = this.signLines();
		if (text != null && text.contains("|")) {
			String[] typed = text.split("\\|", -1);
			for (int line = 0; line < 4; line++) {
				lines[line] = line < typed.length ? typed[line] : "";
			}
		} else if (text != null) {
			lines[2] = text;
		}
		class_2877 packet = new class_2877(this.player.editingSign.method_11016(), this.player.editingFront, lines);
		this.player.editingSign = null;
		this.networkHandler.method_12071(packet);
	}

	/** The lines of the open sign editor. */
	private String[] signLines() {
		String[] lines = new String[4];
		for (int line = 0; line < 4; line++) {
			lines[line] = this.player.editingSign.getText(this.player.editingFront).getMessage(line).getString();
		}
		return lines;
	}

	private String screen() {
		StringBuilder out = new StringBuilder();
		this.player.messages.forEach(message -> out.append("chat: ").append(message.getString()).append('\n'));
		this.player.messages.clear();
		this.player.drops.forEach(stack -> out.append("dropped: ").append(describe(stack)).append('\n'));
		this.player.drops.clear();
		if (this.player.field_7512 != null) {
			out.append("menu: ").append(this.player.screenTitle.getString()).append('\n');
			class_1263 inventory = this.player.field_7512.method_7629();
			for (int slot = 0; slot < inventory.method_5439(); slot++) {
				if (!inventory.method_5438(slot).method_7960()) {
					out.append("  ").append(slot).append(": ").append(describe(inventory.method_5438(slot))).append('\n');
				}
			}
		} else if (this.player.editingSign != null) {
			out.append("sign: [").append(String.join("] [", this.signLines())).append("]\n");
		}
		return out.toString();
	}

	/** Item id, count, name and lore lines. */
	private static String describe(class_1799 stack) {
		class_2561 name = stack.method_57824(class_9334.field_49631);
		StringBuilder out = new StringBuilder(class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947()
			+ " \"" + (name != null ? name : stack.method_7909().method_63680()).getString() + "\"");
		class_9290 lore = stack.method_57824(class_9334.field_49632);
		if (lore != null) {
			lore.comp_2400().forEach(line -> out.append(" | ").append(show(line)));
		}
		return out.toString();
	}

	/** A lore line, its color first when it has one other than white: "{#55FF55}• A-Z". */
	private static String show(class_2561 line) {
		Integer rgb = line instanceof class_5250 text ? text.method_10866().rgb() : null;
		return rgb == null || rgb == 0xFFFFFF ? line.getString() : String.format("{#%06X}%s", rgb, line.getString());
	}

	/** Options: --world FOLDER (default: world, under the working folder) and --dedicated. */
	public static void main(String[] args) throws Exception {
		Path world = Path.of("world");
		boolean dedicated = false;
		for (int i = 0; i < args.length; i++) {
			if (args[i].equals("--dedicated")) {
				dedicated = true;
			} else if (args[i].equals("--world") && i + 1 < args.length) {
				world = Path.of(args[++i]);
			}
		}
		Game game = new Game(world, dedicated, "Player");
		System.out.println("Started " + (dedicated ? "a dedicated" : "an integrated") + " server on " + world.toAbsolutePath()
			+ "; Player joined. Type /COMMAND, click N, close, or sign TEXT.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			System.out.print(game.play(line));
			System.out.flush();
		}
	}
}
