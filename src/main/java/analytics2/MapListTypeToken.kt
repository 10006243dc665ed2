/*
 * Keeps the full List<Map<String, Any>> type so Gson can parse generic lists.
 */
package analytics2

import com.google.gson.reflect.TypeToken

class MapListTypeToken : TypeToken<List<Map<String, Any>>>()
