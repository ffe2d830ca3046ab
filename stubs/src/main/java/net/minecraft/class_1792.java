// Stand-in for Minecraft's Item (host class): a name made from its id, and a max stack size.
package net.minecraft;

import java.util.Arrays;
import java.util.stream.Collectors;

public class class_1792 {
	private final String name;
	private final int maxCount;

	public class_1792(String path, int maxCount) {
		this.name = Arrays.stream(path.split("_"))
			.map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
			.collect(Collectors.joining(" "));
		this.maxCount = maxCount;
	}

	public class_2561 method_63680() {
		return class_2561.method_43470(this.name);
	}

	public int method_7882() {
		return this.maxCount;
	}
}
