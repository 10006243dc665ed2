// Stand-in for AppMetrica Push (legacy com.yandex.metrica.push, served by no registry): initialisation is accepted; no pushes are handled.
package com.yandex.metrica.push

import android.content.Context

object YandexMetricaPush {
    @JvmStatic
    fun init(context: Context) = Unit
}
