/*
 * Immutable set of JSON options with optional parent, fallback and extension configs; the
 * constructor fills in defaults picked by a bit mask, and DEFAULT is built from two nested
 * configs.
 */
package app.descriptors;

public final class JsonConfig {

    /**
     * The inner mask 1023 sets all ten bits, so every inner field takes its default; the outer
     * mask 988 leaves bits 1, 2 and 32 clear, so ignoreUnknownKeys and isLenient stay false and
     * parent stays the inner config, which fallback and extension then copy.
     */
    public static final JsonConfig DEFAULT = new JsonConfig(
        false, false, false, false, false,
        new JsonConfig(
            false, false, false, false, false,
            null, false, null, null, false, 1023
        ),
        false, null, null, false, 988
    );

    public final boolean ignoreUnknownKeys;

    public final boolean isLenient;

    public final boolean encodeDefaults;

    public final boolean prettyPrint;

    public final boolean coerceInputValues;

    public final JsonConfig parent;

    public final boolean isEnabled;

    public final JsonConfig fallback;

    public final JsonConfig extension;

    public final boolean isStrict;

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public JsonConfig(
        boolean ignoreUnknownKeys,
        boolean isLenient,
        boolean encodeDefaults,
        boolean prettyPrint,
        boolean coerceInputValues,
        JsonConfig parent,
        boolean isEnabled,
        JsonConfig fallback,
        JsonConfig extension,
        boolean isStrict,
        int defaultsMask
    ) {
        // Bits run from 1 to 512 in parameter order; a clear bit keeps the passed argument.
        if ((defaultsMask & 1) != 0) {
            ignoreUnknownKeys = true;
        }
        if ((defaultsMask & 2) != 0) {
            isLenient = true;
        }
        if ((defaultsMask & 4) != 0) {
            encodeDefaults = false;
        }
        if ((defaultsMask & 8) != 0) {
            prettyPrint = false;
        }
        if ((defaultsMask & 16) != 0) {
            coerceInputValues = false;
        }
        if ((defaultsMask & 32) != 0) {
            parent = null;
        }
        if ((defaultsMask & 64) != 0) {
            isEnabled = true;
        }
        // Bits 128 and 256 copy parent after bit 32 may have nulled it, so with 32 and 128 both
        // set, fallback ends up null.
        if ((defaultsMask & 128) != 0) {
            fallback = parent;
        }
        if ((defaultsMask & 256) != 0) {
            extension = parent;
        }
        if ((defaultsMask & 512) != 0) {
            isStrict = false;
        }
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.encodeDefaults = encodeDefaults;
        this.prettyPrint = prettyPrint;
        this.coerceInputValues = coerceInputValues;
        this.parent = parent;
        this.isEnabled = isEnabled;
        this.fallback = fallback;
        this.extension = extension;
        this.isStrict = isStrict;
    }
}
