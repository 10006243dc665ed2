/*
 * Registers the app's OkHttp clients in a Koin module, each under its own name and built lazily on
 * first lookup because createdAtStart is false. Each client adds a fixed set of interceptors, then
 * every interceptor from the injected List<Interceptor>, and applies one value to its connect,
 * read and write timeouts. The interceptors and their helpers are factories, so each client build
 * resolves fresh instances. OkHttp runs application interceptors in the order they were added: the
 * first one sees the outgoing request first and the response last.
 */
package ru.melrivel.app2.shared.network

import ru.melrivel.app2.shared.usecase.usertags.GetUserTagsUseCase
import ru.melrivel.app2.shared.usecase.rabotaruid.GetMelrivelRuIdUseCase
import ru.melrivel.app2.components.network.utils.NetworkConnectionInfoProvider
import ru.melrivel.app2.components.network.utils.NetworkConnectionInfoProviderImpl
import android.content.Context
import router.AuthRouter
import messages.AutoresponseMessageSource
import app.network3.AndroidNetworkInfo
import app.network3.NetworkInfoProvider
import app.network.api2.ApiErrorInterceptor
import app.network.api2.ApplicationIdInterceptor
import app.network.api2.AppIdQueryInterceptor
import app.network.api2.AuthRequiredLogoutInterceptor
import app.network.api2.AuthTokenInterceptor
import ru.melrivel.app2.shared.network.interceptors.ApiV4ParamsInterceptor
import app.network.api2.ForbiddenLogoutInterceptor
import app.network.api2.NetworkErrorInterceptor
import app.network.api2.TokenSigningInterceptor
import app.network.api2.UserAgentInterceptor
import ru.melrivel.app2.shared.network.logger.NetworkErrorLogger
import ru.melrivel.app2.shared.network.logger.NetworkErrorLoggerImpl
import ru.melrivel.app2.shared.network.logger.NetworkInfoErrorLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import java.util.concurrent.TimeUnit

val okHttpModule = module {
    // Client without the token, signing or error interceptors; it only stamps application id and
    // user agent before the shared extra interceptors.
    single<OkHttpClient>(named("API_GOALS_ROUTER_HTTP_CLIENT"), createdAtStart = false) {
        // The extras come after the fixed interceptors, so they see a request that already carries
        // the application id and user agent.
        OkHttpClient.Builder()
            .addInterceptor(get<ApplicationIdInterceptor>())
            .addInterceptor(get<UserAgentInterceptor>())
            .apply { get<List<Interceptor>>().forEach { addInterceptor(it) } }
            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
    // Client whose requests pass signing and app-id query handling first, then the id and
    // user-agent stamps, then the forbidden-logout, network-error and API-error handling.
    single<OkHttpClient>(named("API_V3_HTTP_CLIENT"), createdAtStart = false) {
         // TokenSigningInterceptor is added first, so it sees the request before any other
         // interceptor.
         OkHttpClient.Builder()
            .addInterceptor(get<TokenSigningInterceptor>())
            .addInterceptor(get<AppIdQueryInterceptor>())
            .addInterceptor(get<ApplicationIdInterceptor>())
            .addInterceptor(get<UserAgentInterceptor>())
            .addInterceptor(get<ForbiddenLogoutInterceptor>())
            .addInterceptor(get<NetworkErrorInterceptor>())
            .addInterceptor(get<ApiErrorInterceptor>())
            .apply { get<List<Interceptor>>().forEach { addInterceptor(it) } }
            .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build()
    }
    // Built by createOkHttpClient with the 30-second default; each get() resolves by the parameter
    // type of that function.
    single<OkHttpClient>(named("API_V4_HTTP_CLIENT"), createdAtStart = false) {
        createOkHttpClient(
            authTokenInterceptor = get(),
            commonParamsInterceptor = get(),
            applicationIdInterceptor = get(),
            userAgentInterceptor = get(),
            authRequiredLogoutInterceptor = get(),
            networkErrorInterceptor = get(),
            apiErrorInterceptor = get(),
            additionalInterceptors = get(),
            timeoutSeconds = DEFAULT_TIMEOUT_SECONDS
        )
    }
    // The timeout comes from the first Koin parameter given at lookup, destructured as Long; for
    // example, 60 gives 60-second connect, read and write timeouts.
    single<OkHttpClient>(named("API_V4_HTTP_CLIENT_WITH_TIMEOUT"), createdAtStart = false) { (timeoutSeconds: Long) ->
        createOkHttpClient(
            authTokenInterceptor = get(),
            commonParamsInterceptor = get(),
            applicationIdInterceptor = get(),
            userAgentInterceptor = get(),
            authRequiredLogoutInterceptor = get(),
            networkErrorInterceptor = get(),
            apiErrorInterceptor = get(),
            additionalInterceptors = get(),
            timeoutSeconds = timeoutSeconds
        )
    }
    // Same construction and timeout as the V4 client, but a separate singleton, so it is a
    // distinct client instance.
    single<OkHttpClient>(named("API_V5_HTTP_CLIENT"), createdAtStart = false) {
        createOkHttpClient(
            authTokenInterceptor = get(),
            commonParamsInterceptor = get(),
            applicationIdInterceptor = get(),
            userAgentInterceptor = get(),
            authRequiredLogoutInterceptor = get(),
            networkErrorInterceptor = get(),
            apiErrorInterceptor = get(),
            additionalInterceptors = get(),
            timeoutSeconds = DEFAULT_TIMEOUT_SECONDS
        )
    }
    // Same construction and timeout as the V4 and V5 clients, held as its own singleton.
    single<OkHttpClient>(named("API_V6_HTTP_CLIENT"), createdAtStart = false) {
        createOkHttpClient(
            authTokenInterceptor = get(),
            commonParamsInterceptor = get(),
            applicationIdInterceptor = get(),
            userAgentInterceptor = get(),
            authRequiredLogoutInterceptor = get(),
            networkErrorInterceptor = get(),
            apiErrorInterceptor = get(),
            additionalInterceptors = get(),
            timeoutSeconds = DEFAULT_TIMEOUT_SECONDS
        )
    }
    factory { AuthTokenInterceptor(get()) }
    // createOkHttpClient takes this as its commonParamsInterceptor and adds it right after the
    // auth token interceptor.
    factory { ApiV4ParamsInterceptor(get(), get()) }
    // What the interceptors above and below read: the user's tags and id, the connection state
    factory { GetUserTagsUseCase(get()) }
    factory { GetMelrivelRuIdUseCase(get()) }
    factory<NetworkConnectionInfoProvider> { NetworkConnectionInfoProviderImpl(get()) }
    // Only the V3 client uses this interceptor.
    factory { TokenSigningInterceptor(get()) }
    factory { AppIdQueryInterceptor() }
    // Used by the V3 client. Its untyped get() is resolved from the constructor parameter type,
    // while the explicit types pin down the router, message source and logger.
    factory {
        ForbiddenLogoutInterceptor(
            get<AuthRouter>(),
            get(),
            get<AutoresponseMessageSource>(),
            get<NetworkErrorLogger>()
        )
    }
    // Takes the same four dependencies as the forbidden-logout factory. It is the logout
    // interceptor used by the clients built with createOkHttpClient.
    factory {
        AuthRequiredLogoutInterceptor(
            get<AuthRouter>(),
            get(),
            get<AutoresponseMessageSource>(),
            get<NetworkErrorLogger>()
        )
    }
    factory { NetworkErrorInterceptor(get()) }
    // Binds the interface that both logout interceptors ask for by type, so they receive
    // NetworkErrorLoggerImpl.
    factory<NetworkErrorLogger> { NetworkErrorLoggerImpl(get()) }
    factory { NetworkInfoErrorLogger(get(), get()) }
    factory { ApiErrorInterceptor(get(), get(), get()) }
    // Needs an Android Context from the Koin graph; resolving this fails if no Context is
    // registered.
    factory<NetworkInfoProvider> { AndroidNetworkInfo(get<Context>()) }
    // Looks up its constructor argument by the qualifier name user_agent_qualifier rather than by
    // type alone.
    factory { UserAgentInterceptor(get(named("user_agent_qualifier"))) }
    factory{ ApplicationIdInterceptor() }
}

/**
 * Создаёт OkHttpClient с общими интерцепторами
 *
 * @param authTokenInterceptor Интерцептор для добавления токена авторизации
 * @param commonParamsInterceptor Интерцептор общих параметров запросов
 * @param applicationIdInterceptor Интерцептор идентификатора приложения
 * @param userAgentInterceptor Интерцептор user agent
 * @param authRequiredLogoutInterceptor Интерцептор выхода из аккаунта
 * @param networkErrorInterceptor Интерцептор для обработки сетевых ошибок
 * @param apiErrorInterceptor Интерцептор для обработки API ошибок
 * @param additionalInterceptors Дополнительные Interceptor
 * @param timeoutSeconds Таймаут соединения, чтения и записи в секундах
 * @return Настроенный экземпляр OkHttpClient
 */
fun createOkHttpClient(
    authTokenInterceptor: AuthTokenInterceptor,
    commonParamsInterceptor: ApiV4ParamsInterceptor,
    applicationIdInterceptor: ApplicationIdInterceptor,
    userAgentInterceptor: UserAgentInterceptor,
    authRequiredLogoutInterceptor: AuthRequiredLogoutInterceptor,
    networkErrorInterceptor: NetworkErrorInterceptor,
    apiErrorInterceptor: ApiErrorInterceptor,
    additionalInterceptors: List<Interceptor>,
    timeoutSeconds: Long
): OkHttpClient = OkHttpClient.Builder()
    .addInterceptor(authTokenInterceptor)
    .addInterceptor(commonParamsInterceptor)
    .addInterceptor(applicationIdInterceptor)
    .addInterceptor(userAgentInterceptor)
    .addInterceptor(authRequiredLogoutInterceptor)
    .addInterceptor(networkErrorInterceptor)
    .addInterceptor(apiErrorInterceptor)
    .apply { additionalInterceptors.forEach { addInterceptor(it) } }
    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
    .build()

/**
 * Each of the three timeouts is applied separately, so every client that uses this default allows
 * 30 seconds each for connect, read and write.
 */
private const val DEFAULT_TIMEOUT_SECONDS = 30L
