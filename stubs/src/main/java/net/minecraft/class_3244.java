// Stand-in for Minecraft's ServerPlayNetworkHandler (host class): the packets of one player.
package net.minecraft;

public class class_3244 {
	public class_3222 field_14140;

	public class_3244(class_3222 player) {
		this.field_14140 = player;
	}

	/** onUpdateSign: the player's lines go onto the sign when he may edit it. */
	public void method_12071(class_2877 packet) {
		if (this.field_14140.method_51469().method_8321(packet.method_12510()) instanceof class_2625 sign
				&& sign.canEdit(this.field_14140.method_5667())) {
			class_8242 text = new class_8242();
			for (int line = 0; line < 4; line++) {
				text = text.method_49857(line, class_2561.method_43470(packet.method_12508()[line]));
			}
			sign.method_49840(text, packet.method_49751());
			sign.method_11306(null);
		}
	}
}
