/*
 * Loads two string arrays from a ResourceProvider, reading both once in the constructor and
 * keeping them as the public final fields entries and values.
 */
package settings2;

import app.resources.ResourceProvider;

public final class StringArrays {
    public final String[] entries;
    public final String[] values;

    public StringArrays(ResourceProvider resources) {
        // string-array resource ids
        this.entries = resources.getStringArray(2130903057);
        this.values = resources.getStringArray(2130903056);
    }
}
