// Stand-in for Fabric Loader (host): finds each mod's fabric.mod.json on the class path, names
// their mixin configs for the agent and calls their "main" entry points, once a process.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

public final class ModLoader {
	private static boolean initialized;

	private ModLoader() {
	}

	static List<JsonObject> mods() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
		return mods;
	}

	static List<String> values(JsonObject object, String key) {
		List<String> values = new ArrayList<>();
		if (object != null && object.has(key)) {
			for (JsonElement element : object.getAsJsonArray(key)) {
				values.add(element.getAsString());
			}
		}
		return values;
	}

	/** Calls every mod's main entry points, the first time only, as the game starts once. */
	public static synchronized void initializeMods() throws ReflectiveOperationException {
		if (initialized) {
			return;
		}
		initialized = true;
		for (JsonObject mod : mods()) {
			for (String entryPoint : values(mod.getAsJsonObject("entrypoints"), "main")) {
				((ModInitializer) Class.forName(entryPoint).getConstructor().newInstance()).onInitialize();
			}
		}
	}
}
