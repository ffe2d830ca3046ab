// Stand-in for Minecraft's MutableText (host class): a literal with a style and appended siblings.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_5250 implements class_2561 {
	private final String literal;
	private final List<class_2561> siblings = new ArrayList<>();
	private class_2583 style = class_2583.field_24360;

	class_5250(String literal) {
		this.literal = literal;
	}

	public class_5250 method_10852(class_2561 sibling) {
		this.siblings.add(sibling);
		return this;
	}

	public class_5250 method_10862(class_2583 style) {
		this.style = style;
		return this;
	}

	/** getStyle, for the stand-in game. */
	public class_2583 method_10866() {
		return this.style;
	}

	public class_5250 method_27692(class_124 formatting) {
		// Only the formatting's color carries over here, while the game's also applies bold,
		// italic and other flags.
		return this.method_10862(this.style.method_10977(formatting));
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(String.valueOf(this.literal));
		this.siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}
}
