/*
 * Registers Koin bindings for Yandex user data: a Retrofit client for login.yandex.ru, a
 * repository built on that client, and the use case that the login delegate calls.
 */
package ru.melrivel.app2.shared.socialauth.yandex

import ru.melrivel.app2.shared.socialauth.yandex.usecase.GetYandexDataUseCase
import ru.melrivel.app2.shared.socialauth.yandex.repository.YandexRepositoryImpl
import ru.melrivel.app2.shared.socialauth.yandex.repository.YandexRepository
import ru.melrivel.app2.shared.socialauth.yandex.service.YandexCloudService
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

val yandexModule = module {
    // The named qualifier keeps this Yandex-specific client apart from any other YandexCloudService
    // binding.
    single<YandexCloudService>(named("yandex_api")) {
        // Connect, read and write each allow 30 seconds before the call fails.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val gson = Gson()
        // The call adapter subscribes calls on the io scheduler by default, and Gson maps JSON
        // responses to the service's return types.
        val builder = Retrofit.Builder()
            .baseUrl("https://login.yandex.ru/")
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))

        builder.build().create(YandexCloudService::class.java)
    }

    // Looks up the client by the same qualifier it was registered under, because an unqualified
    // get would not find it.
    single<YandexRepository> { YandexRepositoryImpl(get(named("yandex_api"))) }

    // A new GetYandexDataUseCase is created on each lookup, while its dependencies stay singletons.
    factory { GetYandexDataUseCase(get()) }
}
