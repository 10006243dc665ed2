/*
 * Sets the User-Agent header on every request to the string given at construction, replacing any
 * value already present.
 */
package app.network.api2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import java.io.IOException;

public final class UserAgentInterceptor implements Interceptor {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        Request.Builder builder = chain.request().newBuilder();
        builder.header("User-Agent", userAgent);

        return chain.proceed(builder.build());
    }
}
