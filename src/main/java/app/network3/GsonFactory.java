/*
 * Prepares a GsonBuilder with one date pattern, default deserializers for two CV response types,
 * and a SerializableAsNullConverter. It returns the builder rather than a Gson, which leaves any
 * further configuration and the final build to the caller.
 */
package app.network3;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;

import kotlin.Pair;

import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.MetaCv;
import ru.melrivel.app2.components.network.utils.SerializableAsNullConverter;

public final class GsonFactory {
    public static final com.google.gson.GsonBuilder createGson(Type... customSerializerTypes) {
        // This table of type and deserializer pairs has two entries, which matches the loop bound
        // below.
        Pair[] array = {new Pair<>(ApiV3CvsListResponse.class, new ApiV3CvsListResponse.Deserializer()), new Pair<>(MetaCv.class, new MetaCv.Deserializer())};
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        String pattern = "yyyy-MM-dd HH:mm:ss.SSSSSS";
        try {
            // Building a throwaway SimpleDateFormat checks the pattern up front, and rethrows a
            // rejection with the pattern named in the message.
            new SimpleDateFormat(pattern);
        } catch (IllegalArgumentException e) {
            throw new IllegalArgumentException("The date pattern '" + pattern + "' is not valid", e);
        }
        // The checked pattern is written straight into the builder's field h.
        gsonBuilder.h = pattern;
        for (int i = 0; i < 2; i++) {
            Pair next = array[i];
            // types passed by the caller skip the default deserializer
            if (!kotlin.collections.d_2.G(next.b, customSerializerTypes)) {
                // For example, passing ApiV3CvsListResponse.class registers only the MetaCv
                // deserializer.
                gsonBuilder.registerTypeAdapter((Type) next.b, next.c);
            }
        }
        // The converter is appended to the builder's list e after the type adapters have been
        // registered.
        gsonBuilder.e.add(new SerializableAsNullConverter());
        return gsonBuilder;
    }
}
