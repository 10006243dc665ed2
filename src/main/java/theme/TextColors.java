/*
 * Holds eight text colors as long values built from fixed constants in the constructor. It gives
 * them value semantics: equals compares each color with ColorValue.equalsValue, hashCode combines
 * all eight, and toString prints each one through ColorValue.describe.
 */
package theme;

import v2.AdapterUtilsKt;

import graphics.ColorValue;

import mapper.ConfirmationMapper;

public final class TextColors {
    public final long brand;
    public final long negative;
    public final long positive;
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long warning;
    public final long inverse;

    public TextColors() {
        this.primary = ConfirmationMapper.fromLong(4279638303L);
        this.brand = ConfirmationMapper.fromLong(4280785904L);
        this.secondary = ConfirmationMapper.fromLong(2149919283L);
        this.inverse = ConfirmationMapper.fromLong(4294967295L);
        // Unlike the other seven colors, tertiary is built with fromInt from an int constant.
        this.tertiary = ConfirmationMapper.fromInt(1294281267);
        this.warning = ConfirmationMapper.fromLong(4294086663L);
        this.negative = ConfirmationMapper.fromLong(4294263616L);
        this.positive = ConfirmationMapper.fromLong(4280595811L);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A different type, or a mismatch in any one of the eight colors, gives false. Since every
        // instance gets the same constants, any two TextColors built this way compare equal.
        if (!(obj instanceof TextColors) || !ColorValue.equalsValue(this.primary, ((TextColors) obj).primary) || !ColorValue.equalsValue(this.brand, ((TextColors) obj).brand) || !ColorValue.equalsValue(this.secondary, ((TextColors) obj).secondary) || !ColorValue.equalsValue(this.inverse, ((TextColors) obj).inverse) || !ColorValue.equalsValue(this.tertiary, ((TextColors) obj).tertiary) || !ColorValue.equalsValue(this.warning, ((TextColors) obj).warning) || !ColorValue.equalsValue(this.negative, ((TextColors) obj).negative) || !ColorValue.equalsValue(this.positive, ((TextColors) obj).positive)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int h = ColorValue.stable;
        // Starts from primary's hash times 31 and folds in brand, secondary, inverse, tertiary,
        // warning and negative in turn with combineHash and multiplier 31. It then adds positive's
        // hash, so all eight colors feed the result.
        return Long.hashCode(this.positive) + AdapterUtilsKt.combineHash(AdapterUtilsKt.combineHash(AdapterUtilsKt.combineHash(AdapterUtilsKt.combineHash(AdapterUtilsKt.combineHash(AdapterUtilsKt.combineHash(Long.hashCode(this.primary) * 31, 31, this.brand), 31, this.secondary), 31, this.inverse), 31, this.tertiary), 31, this.warning), 31, this.negative);
    }

    public String toString() {
        long j = this.primary;
        long j2 = this.brand;
        long j3 = this.secondary;
        long j4 = this.inverse;
        long j5 = this.tertiary;
        long j6 = this.warning;
        long j7 = this.negative;
        long j8 = this.positive;
        // Colors appear in the same order used by equals and hashCode, each formatted by
        // ColorValue.describe rather than as a raw long.
        return "TextColors(primary=" + ColorValue.describe(j) + ", brand=" + ColorValue.describe(j2) + ", secondary=" + ColorValue.describe(j3) + ", inverse=" + ColorValue.describe(j4) + ", tertiary=" + ColorValue.describe(j5) + ", warning=" + ColorValue.describe(j6) + ", negative=" + ColorValue.describe(j7) + ", positive=" + ColorValue.describe(j8) + ")";
    }
}
