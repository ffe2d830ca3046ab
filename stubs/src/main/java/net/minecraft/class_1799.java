// Stand-in for Minecraft's ItemStack (host class): an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
	private final class_1792 item;
	private final int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(this.item, this.count);
		copy.components.putAll(this.components);
		return copy;
	}

	public int method_7947() {
		return this.count;
	}

	/** getItem, for the stand-in game. */
	public class_1792 method_7909() {
		return this.item;
	}

	/** isEmpty, for the stand-in game. */
	public boolean method_7960() {
		return this.count <= 0 || this.item == class_1802.field_8162;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<? super T> type, T value) {
		return (T) this.components.put(type, value);
	}

	/** get, for the stand-in game. */
	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) this.components.get(type);
	}
}
