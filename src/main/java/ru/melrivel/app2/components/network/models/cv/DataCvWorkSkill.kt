/*
 * Wraps a single optional skill name, is Parcelable through kotlinx.parcelize, and has a toString
 * that shows that name.
 */
package ru.melrivel.app2.components.network.models.cv

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataCvWorkSkill(
    val name: String? = null
) : Parcelable {

    override fun toString() =
        "DataCvWorkSkill(" +
                "name=$name" +
                ")"
}
