/*
 * Drives the mod end to end. Each test feeds command, click, sign and close lines to a Game over a
 * temporary world folder and checks the text that comes back: menus with their slots, chat, sign
 * prompts and dropped stacks. A Game built again on the same folder loads the saved orders from
 * data/donut_orders.txt. Several tests edit that file directly to set up state or to read the
 * result. The order helper walks the menus to create a standard order, so later steps start from
 * Your Orders.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** Each job played through the stand-in game, which loads the mod as Fabric does. */
class OrderJobsTest {
	@TempDir
	Path world;
	/**
	 * The display name differs per test, so no two tests share session state.
	 */
	private final String playerName;

	OrderJobsTest(TestInfo info) {
		// A player of his own per test, as the session state is kept per player.
		this.playerName = info.getDisplayName();
	}

	/**
	 * With dedicated true, /order only answers with the singleplayer-only chat line.
	 */
	Game game(boolean dedicated) throws Exception {
		return new Game(this.world, dedicated, this.playerName);
	}

	/** A new order of the catalog's first item, Amethyst Shard, at the default price; ends in Your Orders. */
	static String order(Game game, String amount) {
		game.play("/order");
		// Counts the indented slot lines of Your Orders and subtracts one. That gives the slot of
		// the New Order button, which follows the listed orders: with one order there are two
		// lines, and the button sits at slot 1.
		long orders = game.play("click 51").lines().filter(line -> line.startsWith("  ")).count() - 1;
		// 12 opens Select Item, 0 picks the first catalog item, 13 opens the amount sign and the
		// sign line answers it; 16 then confirms.
		for (String line : List.of("click " + orders, "click 12", "click 0", "click 13", "sign " + amount)) {
			game.play(line);
		}
		return game.play("click 16");
	}

	@Test
	void orderCommandsOpenTheMarketplaceOnlyInSingleplayer() throws Exception {
		Game game = game(false);
		assertTrue(game.play("/order").contains("menu: ORDERS (Page 1)\n"));
		game.play("close");
		assertTrue(game.play("/orders").contains("menu: ORDERS (Page 1)\n"));
		// A fresh Game built as a dedicated server refuses the command.
		assertEquals("chat: Donut Orders is singleplayer only.\n", game(true).play("/order"));
	}

	@Test
	void marketplaceSortsFiltersSearchesAndOpensYourOrders() throws Exception {
		Game game = game(false);
		game.play("/order");
		// Each click on 47 advances the sort by one, so the highlight moves from A-Z to Z-A; 48
		// does the same for the filter.
		assertTrue(game.play("click 47").contains("\"SORT\" | • A-Z | {#55FF55}• Z-A | • Highest Price"));
		assertTrue(game.play("click 48").contains("\"FILTER\" | • All | {#55FF55}• Blocks | • Tools"));
		// The sign shows the marker line and the label; the two lines below it are left for the
		// answer.
		assertTrue(game.play("click 50").contains("sign: [++++++++++++] [Search] [] []"));
		assertTrue(game.play("sign diamond sword").contains("\"SEARCH\" | Click to search | diamond sword"));
		assertTrue(game.play("click 51").contains("menu: ORDERS -> Your Orders"));
	}

	@Test
	void newOrderIsConfirmedOrDiscarded() throws Exception {
		Game game = game(false);
		game.play("/order");
		game.play("click 51");
		assertTrue(game.play("click 0").contains("menu: ORDERS -> New Order"));
		assertTrue(game.play("click 12").contains("menu: ORDERS -> Select Item"));
		assertTrue(game.play("click 0").contains("12: minecraft:amethyst_shard x1 \"ITEM\" | Click to choose item | (Amethyst Shard)"));
		assertTrue(game.play("click 13").contains("sign: [++++++++++++] [Amount] [64] []"));
		// The separator is accepted, and the amount is shown back as 1,500.
		assertTrue(game.play("sign 1,500").contains("(1,500)"));
		game.play("click 14");
		// The total is amount times price: 1,500 × $20 = $30,000.
		assertTrue(game.play("sign $20").contains("| ($20)\n  16: minecraft:lime_stained_glass_pane x1 \"CONFIRM\" | Click to confirm order | (Total: $30,000)"));
		String confirmed = game.play("click 16");
		assertTrue(confirmed.startsWith("chat: You ordered 1,500 Amethyst Shard\nmenu: ORDERS -> Your Orders\n"));
		assertTrue(confirmed.contains("0: minecraft:amethyst_shard x1 \"Amethyst Shard\" | {#00FF66}1,500 requested |  | {#00FF66}$20 each"));

		// Opening New Order again and leaving it by slot 10 or by closing keeps one line in the
		// file, so an unconfirmed draft is never saved.
		game.play("click 1");
		assertTrue(game.play("click 10").contains("1: minecraft:map x1 \"New Order\""));
		game.play("click 1");
		assertTrue(game.play("close").contains("1: minecraft:map x1 \"New Order\""));
		assertEquals(1, Files.readAllLines(this.world.resolve("data/donut_orders.txt")).size());
	}

	@Test
	void catalogPagesSortsFiltersAndSearches() throws Exception {
		Game game = game(false);
		game.play("/order");
		game.play("click 51");
		game.play("click 0");
		String first = game.play("click 12");
		// The catalog spans pages: NEXT sits at 53 on the first page and BACK at 45 on the second.
		assertTrue(first.contains("  0: minecraft:amethyst_shard ") && first.contains("  53: minecraft:arrow x1 \"NEXT\""));
		String second = game.play("click 53");
		assertTrue(second.contains("  45: minecraft:arrow x1 \"BACK\"") && !second.contains("amethyst_shard"));
		assertTrue(game.play("click 45").contains("  0: minecraft:amethyst_shard "));
		// 48 advances the sort to Z-A and 49 the filter to Blocks.
		assertTrue(game.play("click 48").contains("  0: minecraft:written_book "));
		String blocks = game.play("click 49");
		assertTrue(blocks.contains("  0: minecraft:terracotta ") && !blocks.contains("minecraft:apple"));
		game.play("click 50");
		String found = game.play("sign glass pane");
		// Matches keep the current order, which is Z-A within Blocks, so red comes before lime and
		// lime before gray.
		assertEquals(List.of("red_stained_glass_pane", "lime_stained_glass_pane", "gray_stained_glass_pane"), found.lines()
			.filter(line -> line.contains("Click to select")).map(line -> line.replaceAll(".*minecraft:(\\w+) .*", "$1")).toList());
		// Closing the catalog returns to New Order.
		assertTrue(game.play("close").contains("menu: ORDERS -> New Order"));
	}

	@Test
	void collectItemsDropsAPageAndRemovesAnEmptiedOrder() throws Exception {
		Game game = game(false);
		// 2,944 is 46 stacks of 64. The first collect page fills slots 0–44 (45 stacks), and 53
		// drops that page: 45 × 64 = 2,880, which leaves 64 delivered.
		order(game, "2,944");
		game.play("click 0");
		String page = game.play("click 11");
		assertTrue(page.contains("  44: minecraft:amethyst_shard x64") && page.contains("  52: minecraft:arrow x1 \"NEXT\""));
		String dropped = game.play("click 53");
		assertEquals(45, dropped.lines().filter(line -> line.equals("dropped: minecraft:amethyst_shard x64 \"Amethyst Shard\"")).count());
		assertTrue(dropped.contains("  0: minecraft:amethyst_shard x64") && !dropped.contains("  1: minecraft:amethyst_shard"));
		assertTrue(game.play("close").contains("{#00FF66}64/2,944 delivered"));
		game.play("click 11");
		// Dropping the last stack empties the order, so Your Orders shows only the New Order
		// button.
		String emptied = game.play("click 53");
		assertTrue(emptied.contains("menu: ORDERS -> Your Orders\n  0: minecraft:map x1 \"New Order\""));

		// Each item loses only its own dropped stacks, and the order stays while any are left.
		order(game, "64");
		Path file = this.world.resolve("data/donut_orders.txt");
		// Adds a second item in the item:requested:price:delivered:completedAt layout: stone with
		// 2,880 requested and all 2,880 delivered.
		Files.writeString(file, Files.readString(file).strip() + ",minecraft:stone:2880:50:2880:0\n");
		Game mixed = game(false);
		for (String line : List.of("/order", "click 51", "click 0", "click 11")) {
			mixed.play(line);
		}
		// The shard takes one stack of the page and stone the other 44. Dropping it leaves 2,880 −
		// 44 × 64 = 64 stone, and the shard drops to 0.
		assertTrue(mixed.play("click 53").contains("  0: minecraft:stone x64"));
		assertTrue(Files.readString(file).contains(":64:50:0:") && Files.readString(file).contains("minecraft:stone:2880:50:64:0"));
	}

	@Test
	void cancelOrderRemovesItOrGoesBack() throws Exception {
		Game game = game(false);
		order(game, "10");
		game.play("click 0");
		assertTrue(game.play("click 15").contains("menu: ORDERS -> Cancel Order"));
		// 15 on the cancel screen goes back to Edit Order; after 15 again, 11 confirms the cancel.
		assertTrue(game.play("click 15").contains("menu: ORDERS -> Edit Order"));
		game.play("click 15");
		String cancelled = game.play("click 11");
		assertTrue(cancelled.startsWith("chat: You cancelled the order successfully.\nmenu: ORDERS -> Your Orders\n  0: minecraft:map"));
		// The cancelled order is gone from the file.
		assertEquals(List.of(), Files.readAllLines(this.world.resolve("data/donut_orders.txt")));
	}

	@Test
	void ordersLoadBackNewestFirst() throws Exception {
		Game before = game(false);
		order(before, "10");
		// Gives the second order a later creation time than the first.
		Thread.sleep(2);
		order(before, "20");
		// Written oldest first, so the load has to sort them.
		Path file = this.world.resolve("data/donut_orders.txt");
		List<String> lines = new ArrayList<>(Files.readAllLines(file));
		Collections.reverse(lines);
		Files.write(file, lines);
		Game after = game(false);
		after.play("/order");
		String orders = after.play("click 51");
		// The newer 20-item order loads first, even though the file now lists it last.
		assertTrue(orders.contains("  0: minecraft:amethyst_shard x1 \"Amethyst Shard\" | {#00FF66}20 requested"));
		assertTrue(orders.contains("  1: minecraft:amethyst_shard x1 \"Amethyst Shard\" | {#00FF66}10 requested"));
	}
}
