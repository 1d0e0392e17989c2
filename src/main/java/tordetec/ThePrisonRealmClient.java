/*
 * Client-only entry point that does nothing beyond writing one line through the shared logger when
 * the client initializes.
 */
package tordetec;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ThePrisonRealmClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		ThePrisonRealm.LOGGER.info("The Prison Realm Mod Client Initializer loaded.");
	}
}
