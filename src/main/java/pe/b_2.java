/*
 * Writing counterpart to a_2. Each method writes one element, chosen by descriptor and index, as a
 * primitive or a string, or writes a value through a strategy. m returns a d_2 for the element at
 * the given index.
 */
package pe;

import me.g_2;

import app.base.e_2;

import qe.j0_2;

public interface b_2 {

    void y(e_2 descriptor, int index, boolean value);
    void q(j0_2 descriptor, int index, byte value);
    void B(j0_2 descriptor, int index, char value);
    void g(e_2 descriptor, int index, double value);
    void t(j0_2 descriptor, int index, float value);
    d_2 m(j0_2 descriptor, int index);
    /**
     * Unlike its neighbours, A takes the index first, the value second and the descriptor last, so
     * call sites must pass the arguments in that order.
     */
    void A(int index, int value, e_2 descriptor);
    void l(e_2 descriptor, int index, long value);
    void k(e_2 descriptor, int index, me.c_2 strategy, Object value);
    <T> void x(e_2 descriptor, int index, g_2<? super T> strategy, T value);
    void b(j0_2 descriptor, int index, short value);
    void s(e_2 descriptor, int index, String value);
    void d(e_2 descriptor);
    boolean j(e_2 descriptor);
}
