// Stand-in for Fabric API's Event (host class): listeners in the order they registered.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

public final class Event<T> {
	private final List<T> listeners = new ArrayList<>();

	public void register(T listener) {
		this.listeners.add(listener);
	}

	/** For the stand-in host, which fires the event. */
	public List<T> listeners() {
		return List.copyOf(this.listeners);
	}
}
