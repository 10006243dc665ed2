/*
 * Enumerates field kinds as Parcelable constants, so values can be put into Bundles and Intents.
 */
package ru.melrivel.app2.features.response.ui.missingfields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class MissingField : Parcelable {
    NAME,
    CONTACTS,
    BIRTHDAY,
    POSITION,
    GENDER,
    CITIZENSHIP,
    WORK_EXPERIENCE,
    AGE,
    FIRSTNAME
}
