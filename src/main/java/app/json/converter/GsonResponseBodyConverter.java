package app.json.converter;

import Ke.MediaType;
import Ke.ResponseBody;

import Kf.Converter;

import Xe.BufferedSource;

import Xd.Charsets;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import M8.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;

/**
 * Converter that converts {@link ResponseBody} to objects using Gson
 */
public final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public final Gson gson;
    public final TypeAdapter<T> adapter;

    /**
     * Constructor
     *
     * @param gson    Gson object
     * @param adapter TypeAdapter object for the object type
     */
    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * Convert and return an instance of the generic type T
     *
     * @param value the response body
     * @return the corresponding object
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reuse the body's cached reader or create one using its content type charset (UTF-8 by default)
        ResponseBody.BomAwareReader reader = value.reader;
        // The reader is stored on the body so any later reader of this body gets the same one.
        if (reader == null) {
            BufferedSource source = value.source();
            MediaType contentType = value.contentType();
            Charset charset;
            // UTF-8 is used when the content type is absent or names no charset.
            if (contentType == null || (charset = contentType.charset(Charsets.UTF_8)) == null) {
                charset = Charsets.UTF_8;
            }
            reader = new ResponseBody.BomAwareReader(source, charset);
            value.reader = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        // Sets strictness explicitly instead of relying on the reader's default.
        jsonReader.setStrictness(Strictness.LEGACY_STRICT);
        try {
            T result = adapter.read(jsonReader);
            // Input with content after the first value fails instead of being ignored. For
            // example, {"a":1} {"b":2} throws JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed whether the read succeeds or throws.
            value.close();
        }
    }
}
