/*
 * Holds a single SinkHolder in a final field fixed at construction.
 */
package dependency;

import core.SinkHolder;

/**
 * Обертка для {@link SinkHolder}.
 */
public final class ConfigProvider {

    public final SinkHolder config;

    public ConfigProvider(SinkHolder config) {
        this.config = config;
    }
}
