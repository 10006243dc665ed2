/*
 * A parcelable Google login result: OAuth token, optional email and name.
 */
package ru.melrivel.app2.shared.socialauth.google

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleLoginResult(val token: String, val email: String?, val name: String?) : Parcelable
