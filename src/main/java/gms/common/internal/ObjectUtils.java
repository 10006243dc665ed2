/*
 * Helpers for equals and toString. equal gives a null-safe comparison. ToStringHelper collects
 * name=value entries through add and joins them after the simple class name of the object it was
 * built for.
 */
package gms.common.internal;

import java.util.ArrayList;

import app.dispatch.StringFormatter;

public final class ObjectUtils {
    /**
     * Returns true for the same reference, including both null, and false when only the first is
     * null. Otherwise it returns whatever obj.equals(obj2) says, so a null second argument still
     * reaches equals.
     */
    public static boolean equal(Object obj, Object obj2) {
        boolean z = false;
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.equals(obj2)) {
            z = true;
        }
        return z;
    }

    public static final class ToStringHelper {
        public final ArrayList<String> fields;
        public final Object reference;

        /**
         * The value comes first and the name second. The entry is built by StringFormatter.format
         * from the name, "=" and String.valueOf of the value, so a null value still produces an
         * entry.
         */
        public final void add(Object obj, String str) {
            this.fields.add(StringFormatter.format(str, "=", String.valueOf(obj)));
        }

        /**
         * Entries appear in the order add was called, separated by ", " with none after the last.
         * For entries "a=1" and "b=2" on a Point this yields Point{a=1, b=2}; with no entries it
         * yields Point{}.
         */
        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder(100);
            stringBuilder.append(this.reference.getClass().getSimpleName());
            stringBuilder.append('{');
            ArrayList<String> arrayList = this.fields;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                String valueOf = String.valueOf(arrayList.get(i));
                StringBuilder stringBuilder2 = new StringBuilder(valueOf.length());
                stringBuilder2.append(valueOf);
                stringBuilder.append(stringBuilder2.toString());
                if (i < size - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append('}');
            return stringBuilder.toString();
        }

        public ToStringHelper(Object obj) {
            // Guards the reference that toString later calls getClass on.
            Preconditions.checkNotNull(obj);
            this.reference = obj;
            this.fields = new ArrayList<>();
        }
    }
}
