/*
 * Interface for writing single values with no element index. Each method writes one primitive, a
 * string, or a value through a strategy. a opens a b_2 for a descriptor and i opens another d_2.
 */
package pe;

import me.g_2;

import app.base.e_2;

public interface d_2 {

    b_2 a(e_2 descriptor);
    void r(boolean value);
    void h(byte value);
    void v(char value);
    void f(double value);
    void w(e_2 descriptor, int index);
    void u(float value);
    d_2 i(e_2 descriptor);
    void z(int value);
    void n(long value);
    void o();
    <T> void e(g_2<? super T> strategy, T value);
    void p(short value);
    void C(String value);
    De.a_2 c();
}
