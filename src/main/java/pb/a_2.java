/*
 * Response object built from a call and a response-data record. The constructor copies each field
 * of the data record into a final field, and each override of c_2 returns one of those fields
 * unchanged. The body is kept only when it is a ByteReadChannel; any other body value is replaced
 * by the channel held in ByteReadChannel.Companion's lazy value. The data record must not be null,
 * because its fields are read with no check.
 */
package pb;

import io.ktor.utils.io.ByteReadChannel;

import kotlin.coroutines.CoroutineContext;
import sb.g_2;
import sb.n_2;
import sb.o_2;

public final class a_2 extends c_2 {

    public final io.ktor.client.call.a_2 b;
    public final ByteReadChannel h;
    public final g_2 i;
    public final CoroutineContext c;
    public final o_2 d;
    public final n_2 e;
    public final zb.b_2 f;
    public final zb.b_2 g;

    public a_2(final io.ktor.client.call.a_2 call, final ob.e_2 data) {

        this.b = call;
        c = data.f;
        d = data.a;
        e = data.d;
        f = data.b;
        final Object body = data.e;
        // instanceof is false for null, so a null body also takes the fallback below.
        ByteReadChannel channel = body instanceof ByteReadChannel ? (ByteReadChannel) body : null;
        if (null == channel) {
            // no body in the response data: fall back to the shared empty channel
            channel = ByteReadChannel.Companion.b.getValue();
        }
        // The fallback above means c() never returns null.
        this.h = channel;
        this.i = data.c;
        g = data.g;
    }

    @Override
    public g_2 a() {
        return i;
    }
    @Override
    public io.ktor.client.call.a_2 b() {
        return b;
    }
    @Override
    public ByteReadChannel c() {
        return h;
    }
    @Override
    public zb.b_2 d() {
        return f;
    }
    @Override
    public zb.b_2 e() {
        return g;
    }
    @Override
    public o_2 f() {
        return d;
    }
    @Override
    public n_2 g() {
        return e;
    }
    @Override
    public CoroutineContext getCoroutineContext() {
        return c;
    }
}
