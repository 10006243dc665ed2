/*
 * Holds one shared b_2 instance built from five f_2.F() results.
 */
package te;

import kotlin.collections.f_2;

public final class c_2 {
    public static final b_2 a = new b_2(f_2.F(), f_2.F(), f_2.F(), f_2.F(), f_2.F());
}
