// Stand-in for Minecraft's NBT compound; a getter is empty for a missing key or another type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10551(String key) {
		values.remove(key);
	}

	/**
	 * Takes any object, where the game's compound takes only NBT elements.
	 */
	public void method_10566(String key, Object value) {
		values.put(key, value);
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public void method_10549(String key, double value) {
		values.put(key, value);
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public Optional<String> method_10558(String key) {
		return get(key, String.class);
	}

	public Optional<Long> method_10537(String key) {
		return get(key, Long.class);
	}

	public Optional<class_2499> method_10554(String key) {
		return get(key, class_2499.class);
	}

	private <T> Optional<T> get(String key, Class<T> type) {
		Object value = values.get(key);
		return type.isInstance(value) ? Optional.of(type.cast(value)) : Optional.empty();
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		values.forEach((key, value) -> copy.values.put(key, copyOf(value)));
		return copy;
	}

	static Object copyOf(Object value) {
		return value instanceof class_2487 compound ? compound.copy() : value instanceof class_2499 list ? list.copy() : value;
	}
}
