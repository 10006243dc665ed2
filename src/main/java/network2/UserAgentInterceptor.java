/*
 * Intercepts each call on chain: it copies chain.e through its builder, sets User-Agent, and
 * passes the built result to chain.c.
 */
package network2;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import java.io.IOException;

public final class UserAgentInterceptor implements o_2 {

    public final com.vk.api.sdk.utils.a_2 agentHolder;

    public UserAgentInterceptor(com.vk.api.sdk.utils.a_2 agentHolder) {
        this.agentHolder = agentHolder;
    }

    @Override
    public final w_2 a(f_2 chain) throws IOException {
        s_2.a_2 builder = chain.e.a();
        // getValue is called on each interception, and nothing is cached in this class.
        builder.c("User-Agent", (String) agentHolder.d.getValue());
        return chain.c(builder.b());
    }
}
