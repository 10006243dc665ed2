package app.network.api2;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import java.io.IOException;

/**
 * Sets the "application-id" header to 10 on every request.
 */
public final class ApplicationIdInterceptor implements o_2 {

    public ApplicationIdInterceptor() {}

    @Override
    public final w_2 a(f_2 chain) throws IOException {

        s_2.a_2 builder = chain.e.a();
        // Replaces the header rather than adding it, so only one value is sent.
        builder.c("application-id", "10");

        return chain.c(builder.b());
    }

    /**
     * The int argument is ignored; it behaves like the no-argument constructor.
     */
    public ApplicationIdInterceptor(int unused) {}
}
