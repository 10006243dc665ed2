/*
 * Stamps each request with an application-id header of 10 before passing it on.
 */
package app.network.api2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import java.io.IOException;

public final class ApplicationIdInterceptor implements Interceptor {

    public ApplicationIdInterceptor() {}

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any existing value rather than adding a second one.
        builder.header("application-id", "10");

        return chain.proceed(builder.build());
    }

    public ApplicationIdInterceptor(int unused) {}
}
