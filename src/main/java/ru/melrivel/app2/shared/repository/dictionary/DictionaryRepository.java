/*
 * Declares the reactive read calls for reference data used across the app, each returning an
 * RxJava Single that emits one result or an error. Most calls yield a plain list of typed entries.
 * Metro stations, company lookup, salary limits and professions instead keep the ApiV3BaseResponse
 * envelope, so callers unwrap those themselves. Facets arrive as one v4 object and experience
 * levels as a string map.
 */
package ru.melrivel.app2.shared.repository.dictionary;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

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

public interface DictionaryRepository {
    @NotNull
    public Single<List<ApiCompanySizeDictionaryEntry>> getCompanySizesDictionary();

    @NotNull
    public Single<List<ApiCompanyTypeDictionaryEntry>> getCompanyTypesDictionary();

    @NotNull
    public Single<List<ApiCountryDictionaryEntry>> getCountriesDictionary();

    /**
     * The name may be null, and the interface puts no range on count, so implementations decide
     * how a null name or a zero count is handled.
     */
    @NotNull
    public Single<List<ApiCountryDictionaryEntry>> searchCountries(
            @Nullable String name,
            int count
    );

    @NotNull
    public Single<List<ApiEducationTypeDictionaryEntry>> getEducationTypesDictionary();

    @NotNull
    public Single<List<ApiLanguageDictionaryEntry>> getLanguagesDictionary();

    @NotNull
    public Single<List<ApiLanguageLevelDictionaryEntry>> getLanguageLevelsDictionary();

    /**
     * Unlike the other dictionaries, this one is scoped by a city id and comes back inside the v3
     * envelope rather than as a bare list.
     */
    @NotNull
    public Single<ApiV3BaseResponse<List<ApiV3MetroStation>>> getMetroStationsDictionary(int cityId);

    @NotNull
    public Single<List<ApiScheduleDictionaryEntry>> getSchedulesDictionary();

    @NotNull
    public Single<List<ApiSkillsDictionaryEntry>> getSkillsDictionary();

    @NotNull
    public Single<List<ApiSpecializationDictionaryEntry>> getSpecializationsDictionary();

    /**
     * Uses the v4 facets model, unlike the v3 dictionary types around it.
     */
    @NotNull
    public Single<ApiV4Facets> getFacets();

    /**
     * Takes a single company URI yet yields a list, wrapped in the v3 envelope.
     */
    @NotNull
    public Single<ApiV3BaseResponse<List<ApiV3CompanyDictionaryEntry>>> getCompany(@NotNull String companyURI);

    @NotNull
    public Single<ApiV3BaseResponse<List<ApiSalaryDictionaryEntry>>> getSalaryLimits();

    @NotNull
    public Single<List<ApiV3RegionDictionaryEntry>> getRegionsDictionary();

    /**
     * Takes a non-null string named trim and yields plain strings inside the v3 envelope rather
     * than typed entries.
     */
    @NotNull
    public Single<ApiV3BaseResponse<List<String>>> getProfessions(@NotNull String trim);

    /**
     * The only dictionary here given as a map of string keys to string values rather than a list
     * of entry objects.
     */
    @NotNull
    public Single<Map<String, String>> getExperienceLevelsDictionary();
}
