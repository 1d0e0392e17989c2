// Stand-in for Minecraft's text: a literal, or a key shown through its namespace's en_us lang file; no formatting.
package net.minecraft;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

public class class_2561 {
	private static final Map<String, Map<String, String>> LANGS = new HashMap<>();
	private final String text;
	private final boolean translatable;

	private class_2561(String text, boolean translatable) {
		this.text = text;
		this.translatable = translatable;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text, false);
	}

	public static class_2561 method_43471(String key) {
		return new class_2561(key, true);
	}

	/**
	 * Formatting is ignored and the same text is returned; the game's text keeps the formatting in
	 * its style.
	 */
	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	public String getString() {
		String[] parts = text.split("\\.");
		return translatable && parts.length > 1 ? LANGS.computeIfAbsent(parts[1], class_2561::lang).getOrDefault(text, text) : text;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> lang(String namespace) {
		try (InputStream in = class_2561.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			return in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
