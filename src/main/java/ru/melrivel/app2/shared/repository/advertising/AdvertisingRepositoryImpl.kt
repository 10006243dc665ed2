/*
 * Exposes the advertising ID as a cached Single. The callable runs once, on first subscription,
 * and later subscribers get that same ID or error.
 */
package ru.melrivel.app2.shared.repository.advertising

import android.content.Context
import io.reactivex.Single
import advertisingid.AdvertisingIdCallable

class AdvertisingRepositoryImpl(val context: Context) : AdvertisingRepository {

    private val gaidSingle: Single<String> = Single.fromCallable(AdvertisingIdCallable(this)).cache()

    override fun getGAID(): Single<String> = gaidSingle
}
