/*
 * Adds a fixed app_id of 10 and an app_token, both as JSON primitives, to each outgoing request
 * through RequestKt.addData, then forwards the request.
 */
package app.network.api2;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import com.google.android.play.core.appupdate.c_2;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

import kotlin.Pair;

import ru.melrivel.app2.shared.network.extensions.RequestKt;

public final class AppIdQueryInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        // The map is rebuilt on every request, so c_2.k runs once per call.
        Map parameters = kotlin.collections.MapsKt.mapOf(
                new Pair<>("app_id", new JsonPrimitive(Integer.valueOf(10))),
                new Pair<>("app_token", new JsonPrimitive(c_2.k("MGFkYmE1YTBhNzY1YTgzZWVlNTExNzAzYmFjOGI2MjI=")))
        );

        Request request = chain.request();
        // addData returns a new request, and without this reassignment the parameters would be
        // dropped.
        request = RequestKt.addData(request, parameters, false);

        return chain.proceed(request);
    }
}
