/*
 * An options value wrapping one possibly null string, with equality and hashing based only on that
 * string. EMPTY holds null.
 */
package gms.common.internal;

import java.util.Arrays;

import api.ApiDefinition;

public final class StringKey implements ApiDefinition.Options {
    public static final StringKey EMPTY = new StringKey(null);
    public final String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StringKey)) {
            return false;
        }
        // Null-safe through ObjectUtils.equal, so any two keys holding null are equal, EMPTY
        // included.
        return ObjectUtils.equal(this.value, ((StringKey) obj).value);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same single value that equals compares, so equal keys get equal hashes; a
        // null value hashes consistently.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
