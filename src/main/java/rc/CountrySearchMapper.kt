package rc

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry

/**
 * Countries whose name contains [name] (any case; all of them when it is null or blank), at most
 * [count] of them.
 */
class CountrySearchMapper(
    private val name: String?,
    private val count: Int
) : Function<List<ApiCountryDictionaryEntry>, SingleSource<List<ApiCountryDictionaryEntry>>> {
    override fun apply(countries: List<ApiCountryDictionaryEntry>): SingleSource<List<ApiCountryDictionaryEntry>> =
        Single.just(
            countries
                .filter { name.isNullOrBlank() || it.name.contains(name.trim(), ignoreCase = true) }
                .take(count)
        )
}
