/*
 * Holds a ConfigRepository in the public final field config, which is set once.
 */
package settings2;

import app.factory2.ConfigRepository;

public final class ConfigHolder {
    public final ConfigRepository config;

    public ConfigHolder(ConfigRepository configRepository) {
        this.config = configRepository;
    }
}
