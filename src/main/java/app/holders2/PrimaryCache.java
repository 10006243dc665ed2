/*
 * Holds the BooleanToggle this cache reads, exposed as the public source field.
 */
package app.holders2;

import app.settings.BooleanToggle;

public final class PrimaryCache {

    public final BooleanToggle source;

    public PrimaryCache(
        BooleanToggle source
    ) {
        this.source = source;
    }
}
