/*
 * BaseKind subclass whose shared INSTANCE passes code 2 and marker byte 0 to BaseKind.
 */
package app.writer;

import base.BaseKind;

public final class UByteKind extends BaseKind {
    public static final UByteKind INSTANCE = new UByteKind(2, (byte) 0);

    public UByteKind(int code, byte marker) {
        super(code, marker);
    }
}
