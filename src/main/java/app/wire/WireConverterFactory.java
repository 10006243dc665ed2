/*
 * Supplies request and response body converters only for types that are classes extending Wire's
 * Message; for any other type both methods return null. For a matching class, a MessageAdapter is
 * looked up and wrapped in the proto converter for that direction.
 */
package app.wire;

import com.squareup.wire.Message;

import httpcore.ResponsePayload;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rest.BodyConverter;
import rest.RestClient;

import wireadapter.MessageAdapter;

public final class WireConverterFactory extends BodyConverter.Factory {

    @Override
    public final BodyConverter createResponseConverter(Type type) {
        BodyConverter converter;

        // Parameterized types such as List<Foo> are not Class instances, so they get null even
        // when their elements are messages.
        if (!(type instanceof Class)) {
            converter = null;
        } else {
            // Only Message subclasses get a converter; String.class, for example, yields null.
            if (!Message.class.isAssignableFrom((Class<?>) type)) {
                converter = null;
            } else {
                MessageAdapter protoAdapter = MessageAdapter.forType((Class<Message>) type);

                converter = new ProtoResponseBodyConverter<>(protoAdapter);
            }
        }

        return converter;
    }

    /**
     * Mirrors the response path but builds a request converter. The annotations and client
     * arguments are not read.
     */
    @Override
    public final BodyConverter<ResponsePayload, ?> createRequestConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        BodyConverter converter;

        if (!(type instanceof Class)) {
            converter = null;
        } else {
            if (!Message.class.isAssignableFrom((Class<?>) type)) {
                converter = null;
            } else {
                MessageAdapter protoAdapter = MessageAdapter.forType((Class<Message>) type);

                converter = new ProtoRequestBodyConverter<>(protoAdapter);
            }
        }

        return converter;
    }
}
