/*
 * Parcelable screen state for a resume's additional section, covering languages, portfolios and
 * driver licence data. Every data field starts as null until it is filled, and isLoading starts
 * true, so a fresh state reads as loading.
 */
package ru.melrivel.app2.features.resume.create.presentation.additional

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.models.resume.ResumePortfolio

@Parcelize
data class ResumeAdditionalUIState(

    val nativeLanguage: NativeLanguage? = null,
    val foreignLanguage: List<ForeignLanguage>? = null,
    val norriLin: String? = null,
    val portfolios: List<ResumePortfolio>? = null,
    val driverLicenceData: ResumeDriverLicenceData? = null,
    val isLoading: Boolean = true
) : Parcelable
