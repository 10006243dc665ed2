/*
 * Holds one mutable v.c_2.e_2 field, starting from the shared v.c_2.b_2.a instance.
 */
package u;

public final class h_2 {
    public v.c_2.e_2 a = v.c_2.b_2.a;
}
