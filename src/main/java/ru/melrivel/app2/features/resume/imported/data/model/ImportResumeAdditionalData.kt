/*
 * Parcelable extra import context; vacancyId defaults to null when absent.
 */
package ru.melrivel.app2.features.resume.imported.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImportResumeAdditionalData(
    val vacancyId: Int? = null,
) : Parcelable
