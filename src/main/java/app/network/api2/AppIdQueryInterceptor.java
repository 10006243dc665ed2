package app.network.api2;

import Ke.o_2;
import Ke.s_2;
import Ke.w_2;

import Pe.f_2;

import com.google.android.play.core.appupdate.c_2;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

import kotlin.Pair;

import requests.RequestUtils;

/**
 * Adds fixed app identification parameters to every request.
 */
public final class AppIdQueryInterceptor implements o_2 {

    @Override
    public final w_2 a(f_2 chain) throws IOException {

        // Parameters are rebuilt on each request; the token string is passed through the decoder
        // as stored.
        Map parameters = kotlin.collections.f_2.I(
                new Pair<>("app_id", new JsonPrimitive(Integer.valueOf(10))),
                new Pair<>("app_token", new JsonPrimitive(c_2.k("MGFkYmE1YTBhNzY1YTgzZWVlNTExNzAzYmFjOGI2MjI=")))
        );

        s_2 request = chain.e;
        // The false flag is passed through to the helper unchanged.
        request = RequestUtils.addParameters(request, parameters, false);

        return chain.c(request);
    }
}
