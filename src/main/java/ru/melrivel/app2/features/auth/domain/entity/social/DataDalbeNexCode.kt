/*
 * A Parcelable pair of a redirect URL and an optional code, so it can travel inside a Bundle or
 * Intent.
 */
package ru.melrivel.app2.features.auth.domain.entity.social

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataDalbeNexCode(val redirectUrl: String, val code: String?) : Parcelable
