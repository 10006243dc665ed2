package settings.maps;

import java.util.Map;

/**
 * Anonymous-subclass type token that lets Gson keep the Map<String, ? extends Object> type at
 * runtime.
 */
public final class AlternateSettingsMap extends com.google.gson.reflect.TypeToken<Map<String, ? extends Object>> {

}
