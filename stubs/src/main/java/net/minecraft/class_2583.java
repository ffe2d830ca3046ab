// Stand-in for Minecraft's Style (host class): an immutable italic flag and color.
package net.minecraft;

public record class_2583(Boolean italic, Integer rgb) {
	public static final class_2583 field_24360 = new class_2583(null, null);

	public class_2583 method_10978(Boolean italic) {
		return new class_2583(italic, this.rgb);
	}

	public class_2583 method_10977(class_124 formatting) {
		return new class_2583(this.italic, formatting.rgb);
	}

	public class_2583 method_36139(int rgb) {
		return new class_2583(this.italic, rgb);
	}
}
