// Stand-in for Minecraft's UpdateSignC2SPacket (host class): the client's lines for a sign.
package net.minecraft;

public final class class_2877 {
	private final class_2338 pos;
	private final boolean front;
	private final String[] lines;

	public class_2877(class_2338 pos, boolean front, String... lines) {
		this.pos = pos;
		this.front = front;
		this.lines = lines;
	}

	public class_2338 method_12510() {
		return this.pos;
	}

	public String[] method_12508() {
		return this.lines;
	}

	public boolean method_49751() {
		return this.front;
	}
}
