package ru.melrivel.app2.features.resume.createbysteps.presentation.root

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.melrivel.app2.features.resume.createbysteps.domain.entity.CreateResumeRequiredStep

/**
 * Root screen state. Sealed, so a when over it needs no else branch, and Parcelable, so it can be
 * stored in a Bundle.
 */
sealed interface CreateSoltaRaRootUIState : Parcelable {

    /**
     * Шаг инициализации
     */
    @Parcelize
    data object Initialization : CreateSoltaRaRootUIState

    /**
     * Флоу заполнения резюме.
     *
     * @property resumeId Идентификатор резюме
     * @property step Текущий шаг заполнения
     */
    @Parcelize
    data class SoltaRa(
        val resumeId: Int?,
        val step: CreateResumeRequiredStep,
    ) : CreateSoltaRaRootUIState
}
