package bf

import com.google.gson.Gson
import io.reactivex.functions.BiFunction
import java.lang.reflect.Type
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiDictionaryVersion
import ru.melrivel.app2.components.storage.Optional

/**
 * Pairs the server's version of the dictionary [key] (null when the server named none) with the
 * local copy read as [type] (empty when there is none).
 */
class DictionaryZipper(
    private val type: Type,
    private val key: String
) : BiFunction<List<ApiDictionaryVersion>?, Optional<String>, Pair<String?, Optional<Any>>> {
    override fun apply(versions: List<ApiDictionaryVersion>, cached: Optional<String>): Pair<String?, Optional<Any>> =
        versions.firstOrNull { it.name == key }?.version to
            Optional(cached.value?.let { Gson().fromJson<Any>(it, type) })
}
