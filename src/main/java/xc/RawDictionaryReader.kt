package xc

import androidx.annotation.RawRes
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.components.storage.readRawAsString
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepositoryImpl

/**
 * Passes a stored dictionary on; when nothing is stored under [key], the bundled raw resource
 * takes its place.
 */
class RawDictionaryReader(
    private val repository: DictionaryRepositoryImpl,
    private val key: String,
    @RawRes private val raw: Int
) : Function<Optional<String>, SingleSource<Optional<String>>> {
    override fun apply(cached: Optional<String>): SingleSource<Optional<String>> =
        if (cached.value != null) Single.just(cached) else readRawAsString(raw)
}
