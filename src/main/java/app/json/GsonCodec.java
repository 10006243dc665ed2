/*
 * Holds one shared Gson instance built from a GsonBuilder with default settings.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonCodec {

    public static final Gson gson = new GsonBuilder()
            .create();

}
