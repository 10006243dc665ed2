/*
 * Serves reference dictionaries such as countries, regions, schedules and skills as RxJava
 * Singles, and passes a few lookups straight to the v3 and v4 network services. Most dictionaries
 * go through loadDictionary. It reads a stored copy by key, backs that copy with a bundled raw
 * resource, and zips it with the server's list of dictionary versions. DictionaryFlatMapper then
 * decides how the server's Single is used. The string key ties the cache read, the zip and the
 * flat-map stage to the same dictionary.
 */
package ru.melrivel.app2.shared.repository.dictionary

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.RawRes
import bf.DictionaryFlatMapper
import bf.DictionaryZipper
import com.google.gson.reflect.TypeToken
import d5.DictionaryCacheReader
import io.reactivex.Single
import java.lang.reflect.Type
import rc.CountrySearchMapper
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanySizeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanyTypeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiEducationTypeDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSalaryDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSkillsDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3CompanyDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4BaseRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.ApiV4SearchRequest
import ru.melrivel.app2.components.network.apimodel.v4.request.search.ApiV4Filter
import ru.melrivel.app2.components.network.apimodel.v4.response.search.ApiV4Facets
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.shared.repository.R
import xc.RawDictionaryReader

/**
 * dictionaryPrefs is internal rather than private, so code in the same module that is handed
 * `this` can reach it. The class body itself never reads it and only passes `this` to its readers
 * and mappers.
 */
class DictionaryRepositoryImpl(
    internal val dictionaryPrefs: SharedPreferences,
    private val apiV3CloudService: ApiV3CloudService,
    private val apiV4CloudService: ApiV4CloudService,
    private val context: Context
) : DictionaryRepository {

    /**
     * Runs a search with an empty filter, a limit of 0 and an offset of 0, so no result rows are
     * asked for and only the facets are kept. A null response maps to an empty ApiV4Facets instead
     * of an error.
     */
    override fun getFacets(): Single<ApiV4Facets> =
        apiV4CloudService.search(
            ApiV4BaseRequest(
                ApiV4SearchRequest(
                    filters = ApiV4Filter(),
                    limit = 0,
                    offset = 0
                )
            )
        ).map { it.response?.facets ?: ApiV4Facets() }

    /**
     * Each TypeToken is an anonymous subclass, so the full generic type, such as
     * List<ApiCountryDictionaryEntry>, survives erasure and can be handed on as a Type.
     */
    override fun getCountriesDictionary(): Single<List<ApiCountryDictionaryEntry>> =
        loadDictionary(
            DICT_COUNTRIES,
            object : TypeToken<List<ApiCountryDictionaryEntry>>() {}.type,
            apiV3CloudService.getCountriesDictionary().map { it.response },
            R.raw.countries,
        )

    override fun getRegionsDictionary(): Single<List<ApiV3RegionDictionaryEntry>> =
        loadDictionary(
            DICT_REGIONS,
            object : TypeToken<List<ApiV3RegionDictionaryEntry>>() {}.type,
            apiV3CloudService.getRegions().map { it.response },
            R.raw.regions,
        )

    override fun getSchedulesDictionary(): Single<List<ApiScheduleDictionaryEntry>> =
        loadDictionary(
            DICT_SCHEDULES,
            object : TypeToken<List<ApiScheduleDictionaryEntry>>() {}.type,
            apiV3CloudService.getSchedulesDictionary().map { it.response },
            R.raw.schedules,
        )

    /**
     * Always starts from the full countries dictionary, so a search goes through the same cache,
     * raw fallback and version check as getCountriesDictionary. The query may be null, and both it
     * and count go to CountrySearchMapper unchanged.
     */
    override fun searchCountries(query: String?, count: Int): Single<List<ApiCountryDictionaryEntry>> =
        getCountriesDictionary().flatMap(CountrySearchMapper(query, count))

    override fun getLanguagesDictionary(): Single<List<ApiLanguageDictionaryEntry>> =
        loadDictionary(
            DICT_LANGUAGES,
            object : TypeToken<List<ApiLanguageDictionaryEntry>>() {}.type,
            apiV3CloudService.getLanguagesDictionary().map { it.response },
            R.raw.languages,
        )

    override fun getSkillsDictionary(): Single<List<ApiSkillsDictionaryEntry>> =
        loadDictionary(
            DICT_SKILLS,
            object : TypeToken<List<ApiSkillsDictionaryEntry>>() {}.type,
            apiV3CloudService.getSkillsDictionary().map { it.response },
            R.raw.skills
        )

    override fun getCompanySizesDictionary(): Single<List<ApiCompanySizeDictionaryEntry>> =
        loadDictionary(
            DICT_COMPANY_SIZES,
            object : TypeToken<List<ApiCompanySizeDictionaryEntry>>() {}.type,
            apiV3CloudService.getCompanySizesDictionary()
                .map { it.response },
            R.raw.company_sizes
        )

    override fun getCompanyTypesDictionary(): Single<List<ApiCompanyTypeDictionaryEntry>> =
        loadDictionary(
            DICT_COMPANY_TYPES,
            object : TypeToken<List<ApiCompanyTypeDictionaryEntry>>() {}.type,
            apiV3CloudService.getCompanyTypesDictionary()
                .map { it.response },
            R.raw.company_types
        )

    override fun getSpecializationsDictionary(): Single<List<ApiSpecializationDictionaryEntry>> =
        loadDictionary(
            DICT_SPECIALIZATIONS,
            object : TypeToken<List<ApiSpecializationDictionaryEntry>>() {}.type,
            apiV3CloudService.getSpecializationsDictionary()
                .map { it.response },
            R.raw.specializations
        )

    override fun getLanguageLevelsDictionary(): Single<List<ApiLanguageLevelDictionaryEntry>> =
        loadDictionary(
            DICT_LANG_LEVELS,
            object : TypeToken<List<ApiLanguageLevelDictionaryEntry>>() {}.type,
            apiV3CloudService.getLanguageLevelsDictionary()
                .map { it.response },
            R.raw.language_levels
        )

    /**
     * Unlike the others, this dictionary is a Map from String to String, so the TypeToken and the
     * inferred T are Map types. The token and the server result must describe the same Map shape.
     */
    override fun getExperienceLevelsDictionary(): Single<Map<String, String>> =
        loadDictionary(
            DICT_EXPERIENCE_LEVELS,
            object : TypeToken<Map<String, String>>() {}.type,
            apiV3CloudService.getExperienceLevelsDictionary()
                .map { it.response },
            R.raw.expierence_levels
        )

    override fun getEducationTypesDictionary(): Single<List<ApiEducationTypeDictionaryEntry>> =
        loadDictionary(
            DICT_EDUCATION_TYPES,
            object : TypeToken<List<ApiEducationTypeDictionaryEntry>>() {}.type,
            apiV3CloudService.getEducationTypesDictionary()
                .map { it.response },
            R.raw.education_types
        )

    /**
     * This lookup and the three after it skip loadDictionary. They use no stored copy, raw
     * fallback or version check, and return the ApiV3BaseResponse wrapper as is, so any error from
     * the service reaches the caller.
     */
    override fun getProfessions(searchQuery: String): Single<ApiV3BaseResponse<List<String>>> =
        apiV3CloudService.getProfessions(searchQuery)

    override fun getCompany(query: String): Single<ApiV3BaseResponse<List<ApiV3CompanyDictionaryEntry>>> =
        apiV3CloudService.getCompany(query)

    /**
     * regionGeoId goes to the service untouched, with no caching per region.
     */
    override fun getMetroStationsDictionary(regionGeoId: Int): Single<ApiV3BaseResponse<List<ApiV3MetroStation>>> =
        apiV3CloudService.getMetroStations(regionGeoId)

    override fun getSalaryLimits(): Single<ApiV3BaseResponse<List<ApiSalaryDictionaryEntry>>> =
        apiV3CloudService.getSalaryLimits()

    // Reads the dictionary stored under the key (passing it on to the raw resource handler when one is given)
    // and combines it with the server's dictionary versions.
    private fun <T : Any> loadDictionary(
        key: String,
        type: Type,
        updated: Single<T?>,
        @RawRes raw: Int?
    ): Single<T> {
        // The stored copy is read first. When a raw resource id is given, that result then goes
        // through RawDictionaryReader with the same key and id. Both steps sit inside fromCallable
        // and flatMap, so the read happens on subscription, on whatever scheduler the caller
        // applies.
        val cached =
            if (raw == null) Single.fromCallable(DictionaryCacheReader(this, key))
            else Single
                .fromCallable(DictionaryCacheReader(this, key))
                .flatMap(RawDictionaryReader(this, key, raw))

        // retry(5L) resubscribes after up to five errors, for six tries in total. cache() keeps
        // the first response only for this chain, because each loadDictionary call builds a new
        // one. Any error left after the retries becomes an empty list, so a failed version request
        // never fails the zip.
        val versions = apiV3CloudService
            .getDictionaryVersions()
            .retry(5L)
            .cache()
            .map { it.response }
            .onErrorReturn { emptyList() }

        // zip emits only once both the versions list and the cached value have arrived, and an
        // error from the cache side still ends the whole Single. The key, the type and the server
        // Single go on to DictionaryFlatMapper, which produces the final T.
        return Single
            .zip(versions, cached, DictionaryZipper(type, key))
            .flatMap(DictionaryFlatMapper(updated, this, key, type))
    }

    companion object {
        /**
         * Each key is passed to the cache reader, raw reader, zipper and flat mapper. The values
         * must therefore stay distinct, and renaming one points all those stages at a different
         * stored entry.
         */
        private const val DICT_COUNTRIES = "countries"
        private const val DICT_REGIONS = "regions"
        private const val DICT_SCHEDULES = "schedules"
        private const val DICT_LANGUAGES = "languages"
        private const val DICT_SKILLS = "skills"
        private const val DICT_COMPANY_SIZES = "company-sizes"
        private const val DICT_COMPANY_TYPES = "company-types"
        private const val DICT_SPECIALIZATIONS = "specializations"
        private const val DICT_LANG_LEVELS = "language-levels"
        private const val DICT_EXPERIENCE_LEVELS = "experience-levels"
        private const val DICT_EDUCATION_TYPES = "education-types"
    }
}
