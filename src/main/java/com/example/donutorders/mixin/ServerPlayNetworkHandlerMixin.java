/*
 * Hooks the end of method_12071 on class_3244 so that a class_2877 packet's method_12510,
 * method_12508 and method_49751 values reach SearchSignManager.handleSignText as signPos, lines
 * and front. It does so only while SessionState holds a pending prompt for the handler's player.
 */
package com.example.donutorders.mixin;

import com.example.donutorders.data.SessionState;
import com.example.donutorders.search.SearchSignManager;

import net.minecraft.class_2877;
import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3244.class)
public abstract class ServerPlayNetworkHandlerMixin {
	@Shadow
	public class_3222 field_14140;

	@Inject(method = "method_12071", at = @At("TAIL"))
	private void donutOrders$handleSearchSign(class_2877 packet, CallbackInfo ci) {
		// Players with no pending prompt skip the call entirely.
		if (SessionState.getPendingPrompt(field_14140.method_5667()).isEmpty()) {
			return;
		}
		SearchSignManager.handleSignText(field_14140, packet.method_12510(), packet.method_12508(),
				packet.method_49751());
	}
}
