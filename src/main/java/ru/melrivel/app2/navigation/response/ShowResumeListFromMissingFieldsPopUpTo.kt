package ru.melrivel.app2.navigation.response

import androidx.navigation.PopUpToBuilder

/**
 * Блок popUpTo для showResumeListFromMissingFields: целевой экран тоже убирается из стека
 */
private val ShowResumeListFromMissingFieldsPopUpTo: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
