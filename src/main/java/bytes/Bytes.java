/*
 * Wraps a copy of a byte array so that equals and hashCode compare the contents through Arrays,
 * not the array identity.
 */
package bytes;

import java.util.Arrays;

import app.util.MiscHelpers;

/**
 * Byte array wrapper with structural equality.
 */
public final class Bytes {
    public final byte[] data;

    /**
     * Copies the first length bytes of data; a length larger than data.length makes arraycopy
     * throw ArrayIndexOutOfBoundsException.
     */
    public Bytes(int length, byte[] data) {
        this.data = new byte[length];
        System.arraycopy(data, 0, this.data, 0, length);
    }

    public static Bytes copyOf(byte[] data) {
        // Rejects null before data.length is read, so the caller gets this message instead of a
        // bare NullPointerException.
        if (data == null) throw new NullPointerException("data must be non-null");
        return new Bytes(data.length, data);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Bytes)) return false;
        Bytes that = (Bytes) other;
        return Arrays.equals(that.data, this.data);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public final String toString() {
        return "Bytes(" + MiscHelpers.bytesToHex(data) + ")";
    }
}
