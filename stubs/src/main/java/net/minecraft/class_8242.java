// Stand-in for Minecraft's SignText (host class): four immutable lines.
package net.minecraft;

public final class class_8242 {
	private final class_2561[] lines;

	public class_8242() {
		this(new class_2561[] {class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470(""), class_2561.method_43470("")});
	}

	private class_8242(class_2561[] lines) {
		this.lines = lines;
	}

	public class_8242 method_49857(int line, class_2561 message) {
		class_2561[] copy = this.lines.clone();
		copy[line] = message;
		return new class_8242(copy);
	}

	/** getMessage, for the stand-in game. */
	public class_2561 getMessage(int line) {
		return this.lines[line];
	}
}
