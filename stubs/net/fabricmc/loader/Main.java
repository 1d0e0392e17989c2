// Stand-in for Fabric Loader: applies the mods' mixins to every class it loads, calls the mods' entrypoints and
// starts the game's console.
package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.*;

import net.fabricmc.api.*;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;

public class Main extends ClassLoader {
	// Handed over by Mixin through MixinService.offer.
	static IMixinTransformerFactory transformerFactory;
	private final IMixinTransformer transformer;

	private Main(IMixinTransformer transformer) {
		super(Main.class.getClassLoader());
		this.transformer = transformer;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (name.matches("(java|javax|jdk|sun|com\\.google|org\\.(spongepowered|objectweb|slf4j)|net\\.fabricmc\\.(api|loader))\\..*")) {
			return super.loadClass(name, resolve);
		}
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				byte[] bytes = transformer.transformClassBytes(name, name, MixinService.read(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded;
		}
	}

	public static void main(String[] args) throws Exception {
		MixinBootstrap.init();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
				mods.add(mod);
				// Every mod here needs a mixins array of plain config names; Fabric Loader treats
				// the field as optional.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

		Main loader = new Main(transformerFactory.createTransformer());
		Thread.currentThread().setContextClassLoader(loader);
		for (String kind : List.of("main", "client")) {
			for (JsonObject mod : mods) {
				// Only plain class names work here, and client entrypoints run on either side.
				// Fabric Loader also accepts adapter objects and skips client entrypoints on a
				// server.
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
					Object instance = loader.loadClass(entrypoint.getAsString()).getConstructor().newInstance();
					if (kind.equals("main")) {
						((ModInitializer) instance).onInitialize();
					} else {
						((ClientModInitializer) instance).onInitializeClient();
					}
				}
			}
		}
		loader.loadClass("net.minecraft.GameServer").getMethod("main", String[].class).invoke(null, (Object) args);
	}
}
