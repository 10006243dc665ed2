/*
 * Phase set with five phases run in the order Receive, Parse, Transform, State, After, and a flag
 * that d() returns and that is fixed at construction.
 */
package pb;

public final class e_2 extends Bb.b_2<d_2, io.ktor.client.call.a_2> {

    public final boolean e;
    public static final Bb.e_2 j;
    public static final Bb.e_2 g;
    public static final Bb.e_2 f;
    public static final Bb.e_2 i;
    public static final Bb.e_2 h;

    static {
        f = new Bb.e_2("Receive", 0);
        g = new Bb.e_2("Parse", 0);
        h = new Bb.e_2("Transform", 0);
        i = new Bb.e_2("State", 0);
        j = new Bb.e_2("After", 0);
    }

    public e_2(boolean enabled) {
        // The static block runs before any constructor, so this array never holds a null phase.
        super(new Bb.e_2[]{f, g, h, i, j});
        e = enabled;
    }

    @Override
    public final boolean d() {
        return e;
    }
}
