/*
 * Checks the rules below the menus: how the orders file is parsed and rewritten, how sign answers
 * become numbers and are matched to the pending prompt, and how the item catalog filters and
 * sorts. It also checks how OrderDisplay formats amounts and timers, and that menus ignore every
 * click but a left click on their own slots. Tests call the repository, catalog and display code
 * directly, or play a Game where a menu is needed.
 */
package com.example.donutorders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.donutorders.data.OrderItem;
import com.example.donutorders.data.OrderRepository;
import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;
import com.example.donutorders.util.ItemCatalog;
import com.example.donutorders.util.OrderDisplay;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1713;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Game;

/** The rules that the jobs rest on. */
class OrderRulesTest {
	@TempDir
	Path world;

	@Test
	void ordersFileFormatDefaultsAndDroppedEntries() throws Exception {
		UUID player = UUID.randomUUID();
		Path file = this.world.resolve("data/donut_orders.txt");
		Files.createDirectories(file.getParent());
		// Each line is player|order id|createdAt|items. Each item is
		// item:requested[:price:delivered:completedAt], and a comma separates items.
		Files.write(file, List.of(
			player + "|00000000-0000-0000-0000-00000000000a|1000|minecraft:stone:64",
			"",
			player + "|00000000-0000-0000-0000-00000000000b|3000|minecraft:diamond:10:5:0:0,minecraft:no_such_item:1,minecraft:air:5",
			player + "|00000000-0000-0000-0000-00000000000c|2000|",
			player + "|00000000-0000-0000-0000-00000000000d|5000",
			player + "|00000000-0000-0000-0000-00000000000e|4000|minecraft:apple:0:7:x",
			"not-a-uuid|00000000-0000-0000-0000-00000000000f|6000|minecraft:stone:1",
			player + "|00000000-0000-0000-0000-000000000010|7000|minecraft:bread:1"));
		MinecraftServer server = new MinecraftServer(this.world, false);
		OrderRepository repository = OrderRepository.get(server);
		// Newest first; a short line is skipped, and a malformed one ends the load.
		assertEquals(List.of("e", "b", "c", "a"), repository.getOrders(player).stream()
			.map(order -> order.getId().toString().substring(35)).toList());
		OrderItem stone = repository.getOrders(player).get(3).getItems().getFirst();
		// Given only its amount, stone gets price 50, delivered equal to requested (64), and
		// completedAt equal to the order's 1000.
		assertEquals(List.of(64, 50, 64, 1000L), List.of(stone.getRequested(), stone.getPriceEach(), stone.getDelivered(), stone.getCompletedAt()));
		// The diamond is kept, while the unknown id and the air entry are dropped from order b.
		assertEquals(1, repository.getOrders(player).get(1).getItems().size());
		OrderItem apple = repository.getOrders(player).getFirst().getItems().getFirst();
		// Amount 0 is infinite. The bad delivered field "x" leaves delivered at 0, and completedAt
		// takes the order's 4000.
		assertEquals(List.of(true, 7, 0, 4000L), List.of(apple.isInfinite(), apple.getPriceEach(), apple.getDelivered(), apple.getCompletedAt()));

		repository.save(server);
		// Saving writes all five fields of every item, newest order first. The blank line, line d
		// and every line from the malformed one onward are gone.
		assertEquals(List.of(
			player + "|00000000-0000-0000-0000-00000000000e|4000|minecraft:apple:0:7:0:4000",
			player + "|00000000-0000-0000-0000-00000000000b|3000|minecraft:diamond:10:5:0:0",
			player + "|00000000-0000-0000-0000-00000000000c|2000|",
			player + "|00000000-0000-0000-0000-00000000000a|1000|minecraft:stone:64:50:64:1000"), Files.readAllLines(file));
	}

	@Test
	void signAnswersAreJoinedReadAsNumbersAndMatchedByPosition() throws Exception {
		Game game = new Game(this.world, false, "signs");
		game.play("/order");
		game.play("click 51");
		game.play("click 0");
		game.play("click 13");
		// The four lines are read as one answer: even with the prompt's marker and label sent
		// back, "1," and " 500 " give 1,500.
		assertTrue(game.play("sign ++++++++++++|Amount|1,| 500 ").contains("(1,500)"));
		game.play("click 13");
		// A number too large for an int shows as ∞, the infinite amount.
		assertTrue(game.play("sign 99999999999").contains("(\u221e)"));
		game.play("click 14");
		// An answer without digits reads as a price of 0.
		assertTrue(game.play("sign free").contains("($0)"));

		game.play("click 13");
		UUID player = game.player.method_5667();
		// An answer from another position (9, 9, 9) leaves the pending prompt in place, so the
		// real answer that follows still sets the amount to 7.
		SearchSignManager.handleSignText(game.player, new class_2338(9, 9, 9), new String[] {"", "", "5", ""}, true);
		assertTrue(SessionState.getPendingPrompt(player).isPresent());
		assertTrue(game.play("sign 7").contains("(7)"));
	}

	@Test
	void catalogFiltersAndNormalisesQueries() {
		List<String> ironIngot = List.of("iron_ingot");
		// Case, spaces, underscores and the minecraft: prefix make no difference to the match.
		for (String query : List.of("Iron Ingot", "iron_ingot", "ironingot", "minecraft:iron_ingot")) {
			assertEquals(ironIngot, paths(ItemCatalog.filtered(query, SessionState.SortMode.AZ, SessionState.FilterMode.ALL)));
		}
		List<String> blocks = paths(ItemCatalog.filtered("", SessionState.SortMode.AZ, SessionState.FilterMode.BLOCKS));
		assertTrue(blocks.contains("stone_hoe") && blocks.contains("oak_planks") && !blocks.contains("apple"));
		assertEquals(List.of("lingering_potion", "potion", "splash_potion"),
			paths(ItemCatalog.filtered("", SessionState.SortMode.AZ, SessionState.FilterMode.POTIONS)));
		// Z-A reverses the potion order.
		assertEquals(List.of("splash_potion", "potion", "lingering_potion"),
			paths(ItemCatalog.filtered("", SessionState.SortMode.ZA, SessionState.FilterMode.POTIONS)));
		assertTrue(ItemCatalog.filtered("", SessionState.SortMode.AZ, SessionState.FilterMode.ALL).stream().noneMatch(item -> item == class_1802.field_8162));
	}

	private static List<String> paths(List<net.minecraft.class_1792> items) {
		return items.stream().map(item -> class_7923.field_41178.method_10221(item).method_12832()).toList();
	}

	@Test
	void orderDisplayFormats() {
		// 100,000 × 30,000 = 3,000,000,000, which is past the int range, so the total comes out
		// right only because totalPrice multiplies as a long.
		assertEquals(List.of("\u221e", "1,500", "\u221e", "3,000,000,000", "10/64 delivered"), List.of(OrderDisplay.amount(0),
			OrderDisplay.amount(1500), OrderDisplay.totalPrice(-1, 5), OrderDisplay.totalPrice(100_000, 30_000), OrderDisplay.deliveryLine(64, 10)));
		long minute = 60_000;
		assertEquals("Deletes in 7d 0h 0m", OrderDisplay.deleteTimer(0, 0));
		assertEquals("Deletes in 6d 23h 59m", OrderDisplay.deleteTimer(0, minute));
		// Eight days after completion is past the seven-day limit, so the timer stays at zero.
		assertEquals("Deletes in 0d 0h 0m", OrderDisplay.deleteTimer(0, 8 * 24 * 60 * minute));
	}

	@Test
	void menusTakeOnlyLeftClicksOnTheirOwnSlots() throws Exception {
		Game game = new Game(this.world, false, "clicks");
		String marketplace = game.play("/order");
		// Button 1, a right click, on a working slot changes nothing.
		game.player.field_7512.method_7593(51, 1, class_1713.field_7790, game.player);
		assertEquals(marketplace, game.play(""));
		// Slot 54, past the menu's slots 0–53, and slot -999 change nothing either.
		game.player.field_7512.method_7593(54, 0, class_1713.field_7790, game.player);
		game.player.field_7512.method_7593(-999, 0, class_1713.field_7790, game.player);
		assertEquals(marketplace, game.play(""));
	}
}
