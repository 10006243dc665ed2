/*
 * Phase set with three named phases run in the order Before, State, After, and a flag that d()
 * reports and that is fixed at construction.
 */
package pb;

import wc.q_2;

public final class b_2 extends Bb.b_2<c_2, q_2> {

    public final boolean e;
    public static final Bb.e_2 h = new Bb.e_2("After", 0);

    public static final Bb.e_2 f = new Bb.e_2("Before", 0);
    public static final Bb.e_2 g = new Bb.e_2("State", 0);

    public b_2(final boolean enabled) {
        // The order of this array gives the phase order, not the order in which the fields are
        // declared.
        super(new Bb.e_2[]{f, g, h});
        this.e = enabled;
    }
    @Override
    public final boolean d() {
        return e;
    }
}
