/*
 * Supplies a c_2 value through its one getter, getToken.
 */
package app.factory;

import Yb.c_2;

public interface TokenSupplier {

    c_2 getToken();
}
