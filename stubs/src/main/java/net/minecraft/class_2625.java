// Stand-in for Minecraft's SignBlockEntity (host class): front and back text, wax and its editor.
package net.minecraft;

import java.util.UUID;

public class class_2625 extends class_2586 {
	private class_8242 frontText = new class_8242();
	private class_8242 backText = new class_8242();
	private boolean waxed;
	private UUID editor;

	public class_2625(class_2338 pos) {
		super(pos);
	}

	public void method_49840(class_8242 text, boolean front) {
		if (front) {
			this.frontText = text;
		} else {
			this.backText = text;
		}
	}

	/** getText, for the stand-in game and network handler. */
	public class_8242 getText(boolean front) {
		return front ? this.frontText : this.backText;
	}

	public void method_49849(boolean waxed) {
		this.waxed = waxed;
	}

	public void method_11306(UUID editor) {
		this.editor = editor;
	}

	/** Whether this player may change the text: the sign is unwaxed and he is its editor. */
	public boolean canEdit(UUID player) {
		return !this.waxed && player.equals(this.editor);
	}
}
