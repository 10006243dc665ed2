/*
 * Single-method factory whose invoke returns an i_2.
 */
package app.factory;

import ac.i_2;

public interface ProviderFactory {

    i_2 invoke();
}
