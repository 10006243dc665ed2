/*
 * Abstract base for a response. Subclasses supply the call, the body channel and the other parts,
 * and toString builds a label from the call's URL and the value of f().
 */
package pb;

import io.ktor.utils.io.ByteReadChannel;

import Zd.x_2;
import sb.k_2;
import sb.n_2;
import sb.o_2;

public abstract class c_2 implements k_2, x_2 {

    public c_2() {}

    @Override
    public final String toString() {
        // b() and its c() must both be non-null here, or toString throws a NullPointerException.
        return "HttpResponse[" + b().c().getUrl() + ", " + f() + "]";
    }

    public abstract io.ktor.client.call.a_2 b();
    public abstract ByteReadChannel c();
    public abstract zb.b_2 d();
    public abstract zb.b_2 e();
    public abstract o_2 f();
    public abstract n_2 g();

}
