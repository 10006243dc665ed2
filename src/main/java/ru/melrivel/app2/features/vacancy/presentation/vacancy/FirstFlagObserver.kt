/*
 * Observes a Boolean source, stores each value in a shared flag holder, and then asks
 * ShowContentState to recompute the loading state. SecondFlagObserver shares both BooleanRef
 * holders, so each recomputation sees the latest value from both sources.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class FirstFlagObserver(
    private val firstFlag: Ref.BooleanRef,
    private val secondFlag: Ref.BooleanRef,
    private val isLoadingLiveData: MediatorLiveData<Boolean>,
    private val viewModel: VacancyFragmentViewModelImpl
) : (Boolean?) -> Unit {
    override fun invoke(value: Boolean?) {
        // The non-null assertion throws NullPointerException if the source ever emits null.
        firstFlag.element = value!!
        ShowContentState.updateLoadingState(
            firstFlag = firstFlag,
            secondFlag = secondFlag,
            isLoadingLiveData = isLoadingLiveData,
            viewModel = viewModel
        )
    }
}
