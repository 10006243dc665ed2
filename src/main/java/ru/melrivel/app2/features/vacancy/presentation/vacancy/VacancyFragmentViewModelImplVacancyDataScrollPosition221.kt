/*
 * Pairs each new vacancy data value with the last scroll position saved by the companion handler
 * and forwards the pair to switchMapData.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import gi0.VacancyScreenData
import gi0.VacancyScreenDataScrollPosition
import kotlin.jvm.internal.Ref
import v20.ScrollPosition

internal class VacancyFragmentViewModelImplVacancyDataScrollPosition221(
    private val pairRef: Ref.ObjectRef<VacancyScreenData?>,
    private val switchMapData: VacancyScrollPositionLiveData,
    private val vacancyRef: Ref.ObjectRef<ScrollPosition?>,
) : Function1<VacancyScreenData?, Unit> {

    override operator fun invoke(data: VacancyScreenData?) {
        pairRef.element = data

        // A null data value throws here. The scroll position may be null if none has been received
        // yet.
        switchMapData.m(VacancyScreenDataScrollPosition(data!!, vacancyRef.element))
    }
}
