/*
 * Builds two Gf.b_2 objects from different helpers, MixedHelper(3) and NavArgsHelper(7). Each one
 * has its d field set to q1.b_2.BASIC before being stored.
 */
package app.network;

import app.dispatch.MixedHelper;
import app.helpers.NavArgsHelper;

public final class ClientPair implements LoggingInterceptors {
    public final Gf.b_2 primary;
    public final Gf.b_2 secondary;

    public ClientPair() {
        Gf.b_2 first = new Gf.b_2(new MixedHelper(3));
        first.d = q1.b_2.BASIC;
        this.primary = first;
        Gf.b_2 second = new Gf.b_2(new NavArgsHelper(7));
        second.d = q1.b_2.BASIC;
        this.secondary = second;
    }
}
