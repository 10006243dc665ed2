/*
 * Two parcelable UI message variants, each carrying a drawable resource id: Loading has only the
 * image, while Message pairs it with a description message.
 */
package ru.melrivel.app2.features.autoresponse.ui.info

import android.os.Parcelable

import androidx.annotation.DrawableRes

import kotlinx.parcelize.Parcelize

import ru.melrivel.app2.features.autoresponse.domain.models.AutoresponseDescriptionMessage

sealed class AutoresponseInfoMessage : Parcelable {

    @Parcelize
    data class Loading(
        @DrawableRes val image: Int
    ) : AutoresponseInfoMessage()

    @Parcelize
    data class Message(
        @DrawableRes val image: Int,
        val message: AutoresponseDescriptionMessage
    ) : AutoresponseInfoMessage()
}
