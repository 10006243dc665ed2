/*
 * Binds an empty default list of extra interceptors for the user tags client.
 */
package ru.melrivel.app2.di

import okhttp3.Interceptor
import org.koin.dsl.module

val additionalInterceptorsModule = module {
    factory<List<Interceptor>> { emptyList() }
}
