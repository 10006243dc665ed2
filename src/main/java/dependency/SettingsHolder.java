/*
 * Holds one Settings instance in a final field fixed when constructed.
 */
package dependency;

import preferences.Settings;

/**
 * Обертка для {@link Settings}.
 */
public final class SettingsHolder {

    public final Settings settings;

    public SettingsHolder(Settings settings) {
        this.settings = settings;
    }
}
