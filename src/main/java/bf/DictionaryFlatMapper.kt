package bf

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import java.lang.reflect.Type
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepositoryImpl

/**
 * Keeps the local dictionary while its stored version matches the server's (or the server named
 * none); otherwise loads [updated], stores it with the server's version under [key], and falls
 * back to the local copy when the load fails.
 */
class DictionaryFlatMapper<T : Any>(
    private val updated: Single<out T?>,
    private val repository: DictionaryRepositoryImpl,
    private val key: String,
    private val type: Type
) : Function<Pair<String?, Optional<Any>>, SingleSource<T>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(versionAndCached: Pair<String?, Optional<Any>>): SingleSource<T> {
        val (serverVersion, cached) = versionAndCached
        val local = cached.value as T?
        val prefs = repository.dictionaryPrefs
        if (local != null && (serverVersion == null || serverVersion == prefs.getString(key + VERSION_SUFFIX, null))) {
            return Single.just(local)
        }
        return (updated as Single<T>)
            .doOnSuccess {
                prefs.edit()
                    .putString(key, Gson().toJson(it, type))
                    .putString(key + VERSION_SUFFIX, serverVersion)
                    .apply()
            }
            .onErrorResumeNext { error -> if (local != null) Single.just(local) else Single.error(error) }
    }

    private companion object {
        const val VERSION_SUFFIX = "_version"
    }
}
