// Stand-in for Minecraft's Inventory (host interface).
package net.minecraft;

public interface class_1263 {
	int method_5439();

	void method_5447(int slot, class_1799 stack);

	/** getStack, for the stand-in game. */
	class_1799 method_5438(int slot);
}
