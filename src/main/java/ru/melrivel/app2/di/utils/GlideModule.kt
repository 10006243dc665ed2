/*
 * Registers Koin factories for Glide image loading that use the application context.
 */
package ru.melrivel.app2.di.utils

import app.image2.GlideRequestFactory
import com.bumptech.glide.Glide
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val glideModule = module {
    factory {
        val context = androidContext()
        // Each injection returns a request manager for the application context.
        Glide.get(context).requestManagerRetriever.get(context)
    }
    factory { GlideRequestFactory(androidContext()) }
}
