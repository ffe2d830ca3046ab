// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (host class): a menu factory with a title.
package net.minecraft;

public final class class_747 {
	final class_1270 factory;
	final class_2561 title;

	public class_747(class_1270 factory, class_2561 title) {
		this.factory = factory;
		this.title = title;
	}
}
