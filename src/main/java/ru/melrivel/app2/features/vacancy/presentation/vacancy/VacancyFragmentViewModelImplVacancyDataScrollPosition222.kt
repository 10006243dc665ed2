/*
 * Saves the latest scroll position into the shared ref without emitting anything, so it only shows
 * up with the next data emission.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import kotlin.jvm.internal.Ref
import v20.ScrollPosition

internal class VacancyFragmentViewModelImplVacancyDataScrollPosition222(
    private val vacancyRef: Ref.ObjectRef<ScrollPosition?>,
) : Function1<ScrollPosition?, Unit> {

    override operator fun invoke(position: ScrollPosition?) {
        vacancyRef.element = position
    }
}
