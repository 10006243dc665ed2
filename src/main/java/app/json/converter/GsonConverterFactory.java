package app.json.converter;

import Ke.ResponseBody;

import Kf.Converter;
import Kf.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import L8.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@linkplain Converter.Factory converter factory} which uses Gson to create converters between
 * {@link ResponseBody} and Java objects.
 */
public final class GsonConverterFactory extends Converter.Factory {

    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Creates a {@link GsonRequestBodyConverter} for the given type.
     *
     * @param type the type to convert
     * @return the converter
     */
    @Override
    public Converter a(Type type) {
        // Builds the request-side converter from the same Gson instance, so both directions share
        // its settings and adapters.
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * Return a {@link Converter} for converting an HTTP response body to a Java type.
     *
     * @param type        the type of the response body
     * @param annotations annotations present on the response body
     * @return the required object
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                             Retrofit retrofit) {
        // The annotations and retrofit arguments are ignored. Only the type selects the adapter.
        TypeToken<?> typeToken = TypeToken.get(type);
        TypeAdapter<?> adapter = gson.getAdapter(typeToken);
        // Each call asks Gson for the adapter, and Gson caches adapters per type token.
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

}
