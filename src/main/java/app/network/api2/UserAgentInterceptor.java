package app.network.api2;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import java.io.IOException;

/**
 * Sets the "User-Agent" header to the configured value on every request.
 */
public final class UserAgentInterceptor implements o_2 {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final w_2 a(f_2 chain) throws IOException {

        s_2.a_2 builder = chain.e.a();
        // Replaces any existing User-Agent header instead of appending to it.
        builder.c("User-Agent", userAgent);

        return chain.c(builder.b());
    }
}
