/*
 * Registers one lazily built singleton per Retrofit interface for the search feature's v4 and v5
 * endpoints. Each definition asks getRxRetrofit for an instance from the matching connection URL,
 * the named HTTP client for that API version, and the shared Gson converter and call adapter
 * factories, then creates the interface from it. Most definitions first pass the FlagSource to
 * setupClientV4 or setupClientV5 before building.
 */
package ru.melrivel.app2.features.search.di

import flags.FlagSource
import ru.melrivel.app2.features.search.data.datasource.ApiV5Subway
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.melrivel.app2.components.network.getRxRetrofit
import ru.melrivel.app2.components.network.getApiV4ConnectionUrl
import ru.melrivel.app2.components.network.getApiV5ConnectionUrl
import ru.melrivel.app2.di.setupClientV4
import ru.melrivel.app2.di.setupClientV5
import app.network.api.SubwayLinesApi
import ru.melrivel.app2.features.search.data.datasource.ApiV4Region
import app.network.api.SubwayStationSuggestApi
import app.network.api.VacancySearchApi
import ru.melrivel.app2.components.network.service.ApiV5SearchVacancy

val apiV5NetworkModule = module {

    // Koin keys a definition by type and qualifier, so this single and the ApiV5SearchVacancy one
    // below can both be named API_V5_SEARCH; callers must ask for both the type and the name.
    single<VacancySearchApi>(named("API_V5_SEARCH")) {
        val flagSource = get<FlagSource>()
        // Runs before the API_V5_HTTP_CLIENT lookup below, so its work with the flags comes first
        // for this instance.
        setupClientV5(flagSource)
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(VacancySearchApi::class.java)
    }
    // FacetsDataSourceImpl (dataSourceModule) asks API_V5_SEARCH for this interface of the same endpoint.
    single<ApiV5SearchVacancy>(named("API_V5_SEARCH")) {
        // Built without a setupClientV5 step; it takes the v5 client from the container as it
        // stands.
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV5SearchVacancy::class.java)
    }

    // Only a lookup with the API_V4_SUBWAY_LINES qualifier finds this; a plain
    // get<SubwayLinesApi>() does not.
    single<SubwayLinesApi>(named("API_V4_SUBWAY_LINES")) {
        val flagSource = get<FlagSource>()
        setupClientV4(flagSource)
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named("API_V4_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(SubwayLinesApi::class.java)
    }
    // The region suggest endpoint (v4) that the search RegionRepositoryImpl calls
    single<ApiV4Region> {
        // Has no qualifier, so it is injected by type alone.
        setupClientV4(get<FlagSource>())
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named("API_V4_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV4Region::class.java)
    }

    // Needs the API_V5_SUBWAY qualifier; the ApiV5Subway single below is a separate interface and
    // has none.
    single<SubwayStationSuggestApi>(named("API_V5_SUBWAY")) {
        val flagSource = get<FlagSource>()
        setupClientV5(flagSource)
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(SubwayStationSuggestApi::class.java)
    }

    // The station suggest of the resume's subway suggester (SubwayRepositoryImpl), on the v5 client.
    single<ApiV5Subway> {
        setupClientV5(get<FlagSource>())
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV5Subway::class.java)
    }
}
