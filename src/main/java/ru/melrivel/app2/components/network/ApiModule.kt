/*
 * Builds the Koin module that hands out the app's Retrofit service interfaces, along with the
 * shared JSON and Rx setup they all use. One Gson, one Gson converter factory and one Rx call
 * adapter factory are registered as singletons. Each service definition passes them, with a named
 * OkHttpClient and a base URL, through getRxRetrofit. Base URLs come from the
 * getApiV*ConnectionUrl functions, which read JVM system properties with built-in fallbacks.
 * getGsonBuilder holds the custom type adapters that decide how response bodies are parsed.
 */
package ru.melrivel.app2.components.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.network.api.ApiV4Service
import app.network.api.AddressSuggestApi
import app.network.api.AutoresponseApi
import app.network.api.EmailConfirmApi
import app.network.api.RegionSuggestApi
import app.network.api.ResumeStatisticsApi
import app.network.api.SubscriptionApi
import app.network.api.UserApi
import app.network.api.VacanciesApi
import app.network.api.ResumeApi
import app.network.api.WorkScheduleApi
import ru.melrivel.app2.features.auth.data.service.ApiV6AuthService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.melrivel.app2.components.models.cv.DataFullCv
import ru.melrivel.app2.components.network.model.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.model.v3.response.ApiV3BaseResponseViews
import ru.melrivel.app2.components.network.model.v3.response.ApiV3CreateSubscriptionResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3CvsListResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3EditCreateCvResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3FavoriteVacanciesResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3ResponseVacancy
import ru.melrivel.app2.components.network.model.v3.response.ApiV3SearchVacancyResponse
import ru.melrivel.app2.components.network.model.v3.response.ApiV3Vacancy
import ru.melrivel.app2.components.network.model.v3.response.MetaCv
import ru.melrivel.app2.components.network.model.v4.responds.ApiV3Respond
import ru.melrivel.app2.components.network.service.ApiV3CloudService
import ru.melrivel.app2.components.network.service.ApiV4CloudService
import ru.melrivel.app2.components.network.service.ApiV4EmploymentCenter
import ru.melrivel.app2.components.network.service.MailRuApi
import ru.melrivel.app2.components.network.service.ApiV5Profile
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository

/**
 * These are qualifier names for named Koin definitions. A lookup with get(named(...)) matches only
 * an identical string, so consumers that spell the name as a literal instead of using these
 * constants stop resolving if a value here changes.
 */
const val API_V3 = "API_V3"
const val API_V3_HTTP_CLIENT = "API_V3_HTTP_CLIENT"
const val API_V4 = "API_V4"
const val API_V4_EMPLOYMENT_CENTER = "API_V4_EMPLOYMENT_CENTER"
const val API_V4_HTTP_CLIENT = "API_V4_HTTP_CLIENT"
const val API_MAIL = "API_MAIL"

/**
 * Each single is built lazily on its first lookup and then reused. Inside a definition, get()
 * resolves by type and get(named(...)) picks one specific OkHttpClient. If no client is registered
 * under that name, Koin throws at that first lookup.
 */
val apiModule: Module = module {
    // The gson getter builds a new Gson on every read, so this single is what lets all consumers
    // share one instance.
    single { gson }
    single { rxJavaCallAdapterFactory }
    // The get() here resolves the Gson single above, so the converter parses with the custom
    // adapters from getGsonBuilder.
    single { getGsonConverterFactory(get()) }
    single(qualifier = named(API_V3)) {
        // Each definition builds its own Retrofit object, but the client and both factories are
        // shared singletons. create returns a proxy that implements the interface.
        getRxRetrofit(
            url = getApiV3ConnectionUrl(get()),
            okHttpClient = get(named(API_V3_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV3CloudService::class.java)
    }
    single(qualifier = named(API_V4)) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV4CloudService::class.java)
    }
    // This uses the same base URL and client as the API_V4 service and differs only in interface,
    // so both share one OkHttpClient instance.
    single(qualifier = named(API_V4_EMPLOYMENT_CENTER)) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV4EmploymentCenter::class.java)
    }
    // The v4 endpoints of app.network.api, which the repositories and data sources inject without
    // a qualifier: the API_V4 base URL and HTTP client.
    single {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV4Service::class.java)
    }
    // Exposes the unqualified ApiV4Service singleton under the API_V4 name, so both lookups reach
    // one proxy and a second Retrofit is never built.
    single(qualifier = named(API_V4)) { get<ApiV4Service>() }
    single(qualifier = named(API_MAIL)) {
        // The base URL is fixed, so unlike the other services this one ignores the api.*.url
        // system properties while still using the v4 HTTP client.
        getRxRetrofit(
            url = "https://www.appsmail.ru/platform/",
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(MailRuApi::class.java)
    }
    // The v6 auth endpoints, which the features LoginRepositoryImpl injects without a qualifier.
    single {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV6AuthService::class.java)
    }
    // The v4 suggest endpoints that the region and address suggesters ask for by name.
    single(qualifier = named(ApiConstantsKt.API_V4_REGION)) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(RegionSuggestApi::class.java)
    }
    single(qualifier = named("API_V4_EMAIL")) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(EmailConfirmApi::class.java)
    }
    single(qualifier = named("API_V4_ADDRESS_SUGGEST")) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(AddressSuggestApi::class.java)
    }
    single(qualifier = named("API_V4_AUTORESPONSE")) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(AutoresponseApi::class.java)
    }
    // The signed-in user's "me" endpoints (UserRemoteDataSource, ProcessAuthDataScenario).
    single {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(UserApi::class.java)
    }
    // The v5/v6 endpoints that PagingSourceFactory asks for by name.
    single(qualifier = named(ApiConstantsKt.API_V5_PROFILE)) {
        // This goes through the v5 URL and the v5 client, unlike the v4 suggest services above.
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ResumeStatisticsApi::class.java)
    }
    single(qualifier = named(ApiConstantsKt.API_V5_SUBSCRIPTION)) {
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(SubscriptionApi::class.java)
    }
    single(qualifier = named(ApiConstantsKt.API_V6_VACANCIES)) {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(VacanciesApi::class.java)
    }
    // The signed-in user's resumes (me/resumes.json …) that the resume list asks for by name.
    single(qualifier = named("API_V4_ME_RESUMES")) {
        getRxRetrofit(
            url = getApiV4ConnectionUrl(get()),
            okHttpClient = get(named(API_V4_HTTP_CLIENT)),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ResumeApi::class.java)
    }
    // The work schedule dictionaries that the schedules repository asks for by name.
    single(qualifier = named("API_V6_DICTIONARY")) {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(WorkScheduleApi::class.java)
    }
    // The resume statistics (v5) that the resume repository reads.
    single {
        // This is resolved by its type alone, so it must stay the only unqualified ApiV5Profile
        // definition for lookups to be unambiguous.
        getRxRetrofit(
            url = getApiV5ConnectionUrl(get()),
            okHttpClient = get(named("API_V5_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(ApiV5Profile::class.java)
    }
    // The resume import endpoints that the imported-resume repository asks for by name.
    single(qualifier = named("API_V6_IMPORT_RESUME")) {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(app.resume.api.ElbeTraApi::class.java)
    }
    // The v6 resume create and edit endpoints that the resume repositories ask for by name.
    single(qualifier = named("API_V6_RESUME")) {
        getRxRetrofit(
            url = getApiV6ConnectionUrl(get()),
            okHttpClient = get(named("API_V6_HTTP_CLIENT")),
            gsonConverterFactory = get(),
            callAdapterFactory = get()
        ).create(app.network.api.ResumeEditApi::class.java)
    }
}

/**
 * Retrofit's baseUrl throws IllegalArgumentException when the URL's path does not end in "/". For
 * example, an api.v4.url override ending in "v4" fails on the first lookup of every v4 service,
 * while one ending in "v4/" works. The call adapter factory lets service methods return RxJava 2
 * types.
 */
fun getRxRetrofit(
    url: String,
    okHttpClient: OkHttpClient,
    gsonConverterFactory: GsonConverterFactory,
    callAdapterFactory: RxJava2CallAdapterFactory
) = Retrofit.Builder()
    .client(okHttpClient)
    .baseUrl(url)
    .addConverterFactory(gsonConverterFactory)
    .addCallAdapterFactory(callAdapterFactory)
    .build()


/**
 * The converter is built around the given Gson, so adapters registered on that Gson decide how
 * request and response bodies are mapped.
 */
private fun getGsonConverterFactory(gson: Gson): GsonConverterFactory {
    return GsonConverterFactory.create(gson)
}

/**
 * Each read makes a new factory, and the single above keeps one. createWithScheduler makes every
 * returned Rx stream subscribe on the io scheduler by default, so callers need no subscribeOn for
 * the network call but must switch threads themselves before touching UI.
 */
private val rxJavaCallAdapterFactory: RxJava2CallAdapterFactory
    get() = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

val gson: Gson
    get() = getGsonBuilder().create()

/**
 * Registers one adapter per list entry, skipping any class passed in excludeTypes, and returns the
 * builder so callers can add more before create. For example, getGsonBuilder(MetaCv::class.java)
 * leaves MetaCv to Gson's default reflective mapping while every other entry keeps its custom
 * adapter.
 */
fun getGsonBuilder(vararg excludeTypes: Type): GsonBuilder {
    // The date pattern governs every java.util.Date field, both when parsing responses and when
    // writing request bodies.
    val gsonBuilder = GsonBuilder()
        .setDateFormat("yyyy-MM-dd HH:mm:ss.SSSSSS")

    // Keys are Class objects, so the two ApiV3CvsListResponse classes from different packages are
    // separate entries and both get registered. The filter compares with equals, so an exclusion
    // must name the exact class. ApiV3CreateCvRequest registers a serializer rather than a
    // deserializer, which registerTypeAdapter accepts just the same.
    val adapterTypeMap = listOf(
        ApiV3CvsListResponse::class.java to ApiV3CvsListResponse.Deserializer(),
        // the resume list as ApiV3CloudService.getCvs types it (the same object keyed by resume id)
        ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse::class.java to
                ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3CvsListResponse.Deserializer(),
        ApiV3Vacancy::class.java to ApiV3Vacancy.Deserializer(),
        ApiV3Respond::class.java to ApiV3Respond.Deserializer(),
        ApiV3ResponseVacancy::class.java to ApiV3ResponseVacancy.Deserializer(),
        ApiV3FavoriteVacanciesResponse::class.java to
                ApiV3FavoriteVacanciesResponse.Deserializer(),
        DataFullCv::class.java to DataFullCv.Deserializer(),
        ApiV3CreateSubscriptionResponse::class.java to
                ApiV3CreateSubscriptionResponse.Deserializer(),
        ApiV3SearchVacancyResponse::class.java to
                ApiV3SearchVacancyResponse.Deserializer(),
        MetaCv::class.java to MetaCv.Deserializer(),
        ApiV3EditCreateCvResponse::class.java to ApiV3EditCreateCvResponse.Deserializer(),
        // the create/edit answer as ApiV3CloudService types it (its "error" may be a non-object)
        ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse::class.java to
                ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3EditCreateCvResponse.Deserializer(),
        ApiV3CreateCvRequest::class.java to ApiV3CreateCvRequest.Serializer(),
        ApiV3BaseResponseViews::class.java to ApiV3BaseResponseViews.Deserializer()
    ).filter { !excludeTypes.contains(it.first) }

    // registerTypeAdapter binds each adapter to that exact type only. A subclass of a listed class
    // falls back to Gson's default handling.
    adapterTypeMap.forEach {
        gsonBuilder.registerTypeAdapter(it.first, it.second)
    }

    return gsonBuilder
}

/**
 * The repository parameter is currently ignored, so the same URL is returned for every caller.
 * The system properties api.v3.url … api.v6.url point the app at another server (the tests' and
 * the start's stand-in backend).
 */
@Suppress("unused_parameter")
fun getApiV3ConnectionUrl(debugSettingsRepository: DebugSettingsRepository): String {
    // The property is read on each call, but the singles keep the Retrofit built on their first
    // lookup. A changed api.v3.url therefore reaches only services that have not been resolved
    // yet.
    return System.getProperty("api.v3.url", "https://www.jobboard.example/api/v3/")
}

@Suppress("unused_parameter")
fun getApiV4ConnectionUrl(debugSettingsRepository: DebugSettingsRepository): String {
    // This URL feeds the largest group of services here: every v4 definition, including the named
    // suggest, email, autoresponse and me-resumes ones.
    return System.getProperty("api.v4.url", "https://api.jobboard.example/v4/")
}

@Suppress("unused_parameter")
fun getApiV5ConnectionUrl(debugSettingsRepository: DebugSettingsRepository): String {
    // Only the v5 definitions read this property: the resume statistics, subscription and profile
    // services.
    return System.getProperty("api.v5.url", "https://api.jobboard.example/v5/")
}

@Suppress("unused_parameter")
fun getApiV6ConnectionUrl(debugSettingsRepository: DebugSettingsRepository): String {
    // This serves the auth, user, vacancies, dictionary, import and resume-edit services. An
    // override here moves all of them at once, and it must keep the trailing slash.
    return System.getProperty("api.v6.url", "https://api.jobboard.example/v6/")
}
