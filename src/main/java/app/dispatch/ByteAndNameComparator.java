/*
 * Comparator whose ordering rule is picked by kind at construction. Kind 0 delegates to tt2 for
 * st2 values, kind 1 orders Section.Item values by the natural order of their keys, and any other
 * kind orders byte arrays.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.st2;
import com.yandex.mobile.ads.impl.tt2;

import java.util.Comparator;

import model.Section;

public final class ByteAndNameComparator implements Comparator {
    public final int kind;

    public ByteAndNameComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return tt2.a((st2) first, (st2) second);
            case 1:
                Section.Item firstItem = (Section.Item) first;
                Section.Item secondItem = (Section.Item) second;
                return firstItem.getKey().compareTo(secondItem.getKey());
            default:
                byte[] left = (byte[]) first;
                byte[] right = (byte[]) second;
                // Shorter arrays sort first whatever their content; lengths are non-negative, so
                // the subtraction cannot overflow.
                if (left.length != right.length) {
                    return left.length - right.length;
                }
                for (int i = 0; i < left.length; i++) {
                    // Bytes compare as signed values: 127 against -128 gives 255, so an array
                    // holding 0x7F sorts after one holding 0x80 at the same position.
                    byte b = left[i];
                    byte otherByte = right[i];
                    if (b != otherByte) {
                        return b - otherByte;
                    }
                }
                return 0;
        }
    }
}
