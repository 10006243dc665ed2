/*
 * Lets requests through and watches for I/O failures. Failures that ExtensionsKt classifies as
 * connection errors are logged with the request and a NetworkException wrapping the cause. Every
 * caught exception is rethrown unchanged, so callers still see the original failure.
 */
package app.network.api2;

import ru.melrivel.app2.components.network.extension.ExtensionsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import java.io.IOException;

import ru.melrivel.app2.shared.network.logger.NetworkInfoErrorLogger;

import ru.melrivel.app2.shared.network.exception.NetworkException;

public final class NetworkErrorInterceptor implements Interceptor {

    public final NetworkInfoErrorLogger errorReporter;

    public NetworkErrorInterceptor(NetworkInfoErrorLogger errorReporter) {
        this.errorReporter = errorReporter;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        try {
            return chain.proceed(request);

        } catch (IOException e) {
            if (ExtensionsKt.isInternetConnectionError(e)) {
                NetworkException throwable = new NetworkException(e);
                // No response exists after a transport failure, so the code and body are logged as
                // null.
                String bodyString = null;
                Integer code = null;

                errorReporter.log(request, code, bodyString, throwable, null);
            }

            throw e;
        }
    }
}
