package d5

import java.util.concurrent.Callable
import ru.melrivel.app2.components.storage.Optional
import ru.melrivel.app2.shared.repository.dictionary.DictionaryRepositoryImpl

/**
 * Reads the dictionary JSON stored under [key] in the repository's dictionary preferences;
 * an empty Optional when nothing is stored yet.
 */
class DictionaryCacheReader(
    private val repository: DictionaryRepositoryImpl,
    private val key: String
) : Callable<Optional<String>> {
    override fun call(): Optional<String> = Optional(repository.dictionaryPrefs.getString(key, null))
}
