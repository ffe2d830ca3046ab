// Stand-in for Minecraft's BlockEntity (host class).
package net.minecraft;

public abstract class class_2586 {
	private final class_2338 pos;

	protected class_2586(class_2338 pos) {
		this.pos = pos;
	}

	/** getPos, for the stand-in game. */
	public class_2338 method_11016() {
		return this.pos;
	}

	/** markDirty: the stand-in world keeps no chunks to save. */
	public void method_5431() {
	}
}
