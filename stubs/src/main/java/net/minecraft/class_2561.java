// Stand-in for Minecraft's Text (host interface).
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String literal) {
		return new class_5250(literal);
	}

	/** The plain text of this and its appended siblings. */
	String getString();
}
