// Stand-in for Minecraft's Identifier (host class): "namespace:path", "minecraft" when no namespace is given.
package net.minecraft;

public record class_2960(String namespace, String path) {
	public class_2960 {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
	}

	public static class_2960 method_60654(String id) {
		int colon = id.indexOf(':');
		// Unlike the game, a leading colon leaves an empty namespace here, which throws instead of
		// defaulting to minecraft.
		return colon < 0 ? new class_2960("minecraft", id) : new class_2960(id.substring(0, colon), id.substring(colon + 1));
	}

	public String method_12832() {
		return this.path;
	}

	@Override
	public String toString() {
		return this.namespace + ":" + this.path;
	}
}
