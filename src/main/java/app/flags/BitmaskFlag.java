/*
 * Models a flag as a bit mask. DisabledFlag contributes no bits, and EnabledFlag contributes the
 * bits of FlagMasks.ALL_BITS other than FIRST_BIT and SECOND_BIT. Each subclass exposes one shared
 * instance.
 */
package app.flags;

public abstract class BitmaskFlag {
    public abstract int getMask();

    @Override
    public final String toString() {
        // Prints the subclass name, for example "EnabledFlag", not a mask value.
        return getClass().getSimpleName();
    }
    public static final class DisabledFlag extends BitmaskFlag {
        public static final DisabledFlag DISABLED = new DisabledFlag();
        public int getMask() {
            return 0;
        }
    }
    public static final class EnabledFlag extends BitmaskFlag {
        public static final EnabledFlag ENABLED = new EnabledFlag();
        /**
         * If ALL_BITS were 0b1111, FIRST_BIT 0b0001 and SECOND_BIT 0b0010, clearing both would
         * give 0b1100.
         */
        public static final int MASK = FlagMasks.ALL_BITS & (~(FlagMasks.FIRST_BIT | FlagMasks.SECOND_BIT));
        public int getMask() {
            return MASK;
        }
    }
}
