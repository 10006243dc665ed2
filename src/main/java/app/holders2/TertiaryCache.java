/*
 * Holds the BooleanToggle this cache reads, exposed as the public source field.
 */
package app.holders2;

import app.settings.BooleanToggle;

public final class TertiaryCache {

    public final BooleanToggle source;

    public TertiaryCache(
        BooleanToggle source
    ) {
        this.source = source;
    }
}
