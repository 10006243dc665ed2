/*
 * Observes a LoadState source, records in a shared flag holder whether the state is Loading, and
 * then recomputes the loading state through ShowContentState. It shares both BooleanRef holders
 * and the MediatorLiveData with FirstFlagObserver.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import tk0.LoadState

class SecondFlagObserver(
    private val firstFlag: Ref.BooleanRef,
    private val secondFlag: Ref.BooleanRef,
    private val isLoadingLiveData: MediatorLiveData<Boolean>,
    private val viewModel: VacancyFragmentViewModelImpl
) : (LoadState?) -> Unit {
    override fun invoke(state: LoadState?) {
        // Only LoadState.Loading sets the flag to true; any other state, including null, clears
        // it.
        firstFlag.element = state is LoadState.Loading
        // The flags are handed over in swapped order
        ShowContentState.updateLoadingState(
            firstFlag = secondFlag,
            secondFlag = firstFlag,
            isLoadingLiveData = isLoadingLiveData,
            viewModel = viewModel
        )
    }
}
