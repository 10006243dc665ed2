/*
 * BaseKind subclass whose shared INSTANCE passes code 2 and marker byte 0 to BaseKind.
 */
package app.writer;

import base.BaseKind;

public final class UShortKind extends BaseKind {
    public static final UShortKind INSTANCE = new UShortKind(2, (byte) 0);

    public UShortKind(int code, byte marker) {
        super(code, marker);
    }
}
