/*
 * A TimestampBase subclass with a zero DEFAULT_VALUE constant and a builder type.
 */
package app.typography;

import app.time.TimestampBase;

public final class TextStyleConfig extends TimestampBase {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Binds TimestampBase.Builder's type parameters to this class and builder, adding no members.
     */
    public static final class Builder extends TimestampBase.Builder<TextStyleConfig, Builder> {
    }
}
