// Stand-in for Minecraft's ServerWorld (host class): block states by position, air elsewhere, and
// the sign block entity that placing a sign creates.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3218 {
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_2680 method_8320(class_2338 pos) {
		return this.states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		this.states.put(pos, state);
		if (state.block == class_2246.field_10121) {
			this.blockEntities.put(pos, new class_2625(pos));
		} else {
			this.blockEntities.remove(pos);
		}
		return true;
	}

	public class_2586 method_8321(class_2338 pos) {
		return this.blockEntities.get(pos);
	}

	/** updateListeners: no client here to tell. */
	public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
	}
}
