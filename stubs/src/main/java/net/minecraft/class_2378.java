// Stand-in for Minecraft's (defaulted) Registry (host class): ids to entries and back.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new LinkedHashMap<>();
	private final T defaultEntry;

	class_2378(Map<String, T> entries, T defaultEntry) {
		entries.forEach((path, entry) -> {
			class_2960 id = class_2960.method_60654(path);
			this.byId.put(id, entry);
			this.ids.put(entry, id);
		});
		this.defaultEntry = defaultEntry;
	}

	public Stream<T> method_10220() {
		return this.byId.values().stream();
	}

	public class_2960 method_10221(T entry) {
		return this.ids.get(entry);
	}

	/** The entry under the id, or the default entry for an unknown id. */
	public T method_63535(class_2960 id) {
		return this.byId.getOrDefault(id, this.defaultEntry);
	}
}
