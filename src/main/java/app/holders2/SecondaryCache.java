/*
 * Holds the BooleanToggle this cache reads, exposed as the public source field.
 */
package app.holders2;

import app.settings.BooleanToggle;

public final class SecondaryCache {

    public final BooleanToggle source;

    public SecondaryCache(
        BooleanToggle source
    ) {
        this.source = source;
    }
}
