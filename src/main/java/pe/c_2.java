/*
 * Interface for reading single values with no element index. Each method returns one primitive, a
 * string, or a value decoded through a strategy, or it opens an a_2 or another c_2 for a
 * descriptor.
 */
package pe;

import app.base.e_2;

public interface c_2 {

    a_2 a(e_2 descriptor);
    boolean q();
    byte C();
    char r();
    double o();
    int u(e_2 descriptor);
    float n();
    c_2 b(e_2 descriptor);
    int h();
    long i();

    boolean x();
    <T> T D(me.b_2<? extends T> strategy);
    short m();
    String w();
}
