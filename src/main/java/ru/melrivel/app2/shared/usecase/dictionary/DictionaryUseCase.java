/*
 * Supplies reference data for forms and search as RxJava Singles: regions and cities, schedules,
 * education types, skills, countries, languages and levels, metro stations, experience levels,
 * specializations, company sizes and types, salary limits and search facets. Most dictionaries
 * come back as plain lists. Metro, profession, salary and company lookups are wrapped in a v3
 * response envelope. Experience levels come as a map and facets as a v4 model. Two calls take free
 * text for lookups.
 */
package ru.melrivel.app2.shared.usecase.dictionary;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import ru.melrivel.app2.components.models.search.DataSearchLocation;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanySizeDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCompanyTypeDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiCountryDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiEducationTypeDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiLanguageLevelDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSalaryDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiScheduleDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSkillsDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiSpecializationDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3CompanyDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.dictionary.ApiV3RegionDictionaryEntry;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3BaseResponse;
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3MetroStation;
import ru.melrivel.app2.components.network.apimodel.v4.response.search.ApiV4Facets;

public interface DictionaryUseCase {

    /**
     * Cities and regions share one entry type, so the same adapter can show either list.
     */
    @NotNull
    Single<List<ApiV3RegionDictionaryEntry>> getCitiesList();

    @NotNull
    Single<List<ApiV3RegionDictionaryEntry>> getRegionList();

    @NotNull
    Single<List<ApiScheduleDictionaryEntry>> getWorkScheduleDictionary();

    @NotNull
    Single<List<ApiEducationTypeDictionaryEntry>> getEducationTypesDictionary();

    @NotNull
    Single<List<ApiSkillsDictionaryEntry>> getSkillsDictionary();

    @NotNull
    Single<List<ApiCountryDictionaryEntry>> getCountriesDictionary();

    @NotNull
    Single<List<ApiLanguageDictionaryEntry>> getLanguagesDictionary();

    @NotNull
    Single<List<ApiLanguageLevelDictionaryEntry>> getLanguageLevelsDictionary();

    /**
     * Metro stations are fetched per city id, so callers need a city chosen first.
     */
    @NotNull
    Single<ApiV3BaseResponse<List<ApiV3MetroStation>>> getMetroStations(int cityId);

    /**
     * Returns a string-to-string map rather than a list of typed entries.
     */
    @NotNull
    Single<Map<String, String>> getExperienceLevelsDictionary();

    @NotNull
    Single<List<ApiSpecializationDictionaryEntry>> getSpecializationDictionary();

    @NotNull
    Single<ApiV4Facets> getFacets();

    @NotNull
    Single<List<ApiCompanySizeDictionaryEntry>> getCompanySizesDictionary();

    @NotNull
    Single<List<ApiCompanyTypeDictionaryEntry>> getCompanyTypeDictionary();

    /**
     * Looks up profession names by the given text.
     */
    @NotNull
    Single<ApiV3BaseResponse<List<String>>> getProfessions(@NotNull String text);

    @NotNull
    Single<ApiV3BaseResponse<List<ApiSalaryDictionaryEntry>>> getSalaryLimits();

    /**
     * Looks up companies by text; the entries come wrapped in an envelope.
     */
    @NotNull
    Single<ApiV3BaseResponse<List<ApiV3CompanyDictionaryEntry>>> getCompany(@NotNull String text);

    /**
     * An empty Optional means no location was found for that region id. It signals a miss without
     * a null inside the Single.
     */
    @NotNull
    Single<Optional<DataSearchLocation>> getLocationByRegionId(long id);
}
