/*
 * A Comparator whose mode selects one of two orderings. Mode 0 orders LinkMatch objects by start,
 * with the longer match first on ties. Any other mode orders ActivityTransition objects by their b
 * field, then by their c field. Passing objects of the wrong type for the mode fails with a
 * ClassCastException.
 */
package app.search;

import com.google.android.gms.location.ActivityTransition;

import ru.melrano.mobile.clickstream.utils.Preconditions;

import java.util.Comparator;

public final class SpanOrderComparator implements Comparator {
    public final int mode;

    public SpanOrderComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                LinkMatch match1 = (LinkMatch) obj;
                LinkMatch match2 = (LinkMatch) obj2;
                // Earlier start first; for the same start the longer match comes first
                if (match1.start < match2.start) {
                    return -1;
                }
                if (match1.start > match2.start) {
                    return 1;
                }
                // Example: matches [3,10) and [3,7) share start 3, so [3,10) sorts first because
                // its end is larger.
                if (match1.end < match2.end) {
                    return 1;
                }
                if (match1.end > match2.end) {
                    return -1;
                }
                return 0;

            default:
                ActivityTransition currentTransition = (ActivityTransition) obj;
                ActivityTransition newTransition = (ActivityTransition) obj2;
                // Both arguments must be non-null, and these checks run before any field is read.
                Preconditions.checkNotNull(currentTransition);
                Preconditions.checkNotNull(newTransition);

                int currentActivityType = currentTransition.b;
                int newActivityType = newTransition.b;
                // Example: b values 2 and 5 give -1; with equal b and c values 1 and 0, control
                // reaches the final return 1.
                if (currentActivityType != newActivityType) {
                    if (currentActivityType < newActivityType) {
                        return -1;
                    }
                } else {
                    int currentTransitionType = currentTransition.c;
                    int newTransitionType = newTransition.c;
                    if (currentTransitionType == newTransitionType) {
                        return 0;
                    }
                    if (currentTransitionType < newTransitionType) {
                        return -1;
                    }
                }
                // Reached when b is greater, or when b is equal and c is greater, so this branch
                // only ever returns -1, 0 or 1.
                return 1;
        }
    }
}
