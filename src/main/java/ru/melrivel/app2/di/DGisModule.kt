/*
 * Registers a single 2GIS catalog API service: Retrofit over an OkHttp client with an API-key
 * interceptor and a Gson converter, pointed at the 3.0 catalog base URL.
 */
package ru.melrivel.app2.di

import b6.module
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kh.OkHttpClient
import o40.FirebaseConfigProvider
import ri.Retrofit
import app.json.converter.GsonConverterFactory
import uk.ApiKeyInterceptor
import uk.Dictionary2ApiService

val dGisModule = module {

    single {
        val remoteConfig = get<FirebaseConfigProvider>()
        // Uses the remote config entry when it is present; a missing entry (null) falls back to
        // the provider's stub key.
        val apiKey = remoteConfig.firebaseConfig["2gis_suggesters_key"] ?: remoteConfig.get2GisStub()

        val retrofit = Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .apply {
                        b(10, TimeUnit.SECONDS)
                        d(5, TimeUnit.SECONDS)
                        c(5, TimeUnit.SECONDS)
                        a(ApiKeyInterceptor(apiKey))
                    }
                    .build()
            )
            .baseUrl("https://catalog.api.2gis.com/3.0/")
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()

        retrofit
            .create(Dictionary2ApiService::class.java)
    }


}
