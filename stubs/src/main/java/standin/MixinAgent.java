// Part of the stand-in host: a java agent that starts the real Mixin library, adds the mixin
// configs that the mods name, and applies them to the host's classes as they load.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
	private MixinAgent() {
	}

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		System.setProperty("mixin.service", StandInMixinService.class.getName());
		MixinBootstrap.init();
		for (var mod : ModLoader.mods()) {
			ModLoader.values(mod, "mixins").forEach(Mixins::addConfiguration);
		}
		// Mixin applies nothing before its DEFAULT phase, and only a launcher may move it there.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = StandInMixinService.transformerFactory.createTransformer();
		ThreadLocal<Boolean> busy = ThreadLocal.withInitial(() -> false);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/") || busy.get()) {
					return null;
				}
				busy.set(true);
				try {
					String className = name.replace('/', '.');
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable throwable) {
					// The JVM swallows what a transformer throws, so it is shown here.
					throwable.printStackTrace();
					return null;
				} finally {
					busy.set(false);
				}
			}
		});
	}
}
