// Stand-in for Minecraft's world: a client flag and the time; sounds are printed.
package net.minecraft;

public class class_1937 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>(null, class_2960.method_60655("minecraft", "overworld"));
	public static final class_5321<class_1937> field_25180 = new class_5321<>(null, class_2960.method_60655("minecraft", "the_nether"));
	public final boolean field_9236;
	long time;

	public class_1937(boolean client) {
		field_9236 = client;
	}

	public long method_8510() {
		return time;
	}

	/**
	 * Only prints; the game sends the sound to nearby players other than except.
	 */
	public void method_43128(class_1657 except, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) {
		System.out.printf("[sound] %s (%s) at %.1f %.1f %.1f, volume %.1f, pitch %.1f%n", sound, category, x, y, z, volume, pitch);
	}
}
