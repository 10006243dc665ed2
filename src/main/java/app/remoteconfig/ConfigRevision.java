/*
 * Wraps a single immutable int revision value.
 */
package app.remoteconfig;

public final class ConfigRevision {
    public final int value;

    public ConfigRevision(int value) {
        this.value = value;
    }
}
