/*
 * Interface for reading the elements of a structured value. Each method takes a descriptor and an
 * element index and returns that element as a primitive, a string, a nested c_2, or a value read
 * through a strategy. Some methods take a j0_2 descriptor and others an e_2.
 */
package pe;

import app.base.e_2;

import qe.j0_2;

public interface a_2 {

    boolean l(e_2 descriptor, int index);
    byte f(j0_2 descriptor, int index);
    char k(j0_2 descriptor, int index);
    double p(e_2 descriptor, int index);
    float B(j0_2 descriptor, int index);
    c_2 e(j0_2 descriptor, int index);
    int z(e_2 descriptor, int index);
    long E(e_2 descriptor, int index);
    Object v(e_2 descriptor, int index, me.c_2 strategy, Object value);
    short j(j0_2 descriptor, int index);
    String t(e_2 descriptor, int index);
    void d(e_2 descriptor);
    De.a_2 c();
    <T> T y(e_2 descriptor, int index, me.b_2<? extends T> strategy, T value);
    int s(e_2 descriptor);
}
