/*
 * Combines the view model's loading and full-screen error streams into one Boolean stream that is
 * true only when neither flag is set. Each call builds a new mediator with two flags shared by its
 * two handlers. Whichever source emits updates its own flag and then recomputes the combined value
 * through updateLoadingState, which also stops the performance trace whenever that value is true.
 */
package ru.melrivel.app2.features.vacancy.presentation.vacancy

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 *  Метод для объедениния загрузки full screen error и контента
 */
internal class VacancyFragmentViewModelImplShowContent2(
    private val viewModel: VacancyFragmentViewModelImpl,
) : Function0<MediatorLiveData<Boolean>> {
    override fun invoke(): MediatorLiveData<Boolean> {
        return MediatorLiveData<Boolean>().apply {
            // Both flags start false and are kept per mediator, so each holds its source's last
            // value between emissions.
            val isVacancyContentHidden = Ref.BooleanRef()
            val isError = Ref.BooleanRef()
            addSource(viewModel.loading, ShowContentFirstHandler(isVacancyContentHidden, isError, this, viewModel))

            addSource(viewModel.fullScreenError, ShowContentSecondHandler(isError, isVacancyContentHidden, this, viewModel))
        }
    }

    companion object {
        @JvmStatic
        fun updateLoadingState(
            isVacancyLoading: Ref.BooleanRef,
            isErrorLoading: Ref.BooleanRef,
            source: MediatorLiveData<Boolean>,
            viewModel: VacancyFragmentViewModelImpl,
        ) {
            // Example: loading false and error true gives false, while both false gives true.
            val updatedValue =
                isVacancyLoading.element.not() &&
                    isErrorLoading.element.not()

            source.m(updatedValue)

            if (updatedValue) {
                viewModel.performanceTracer.getTrace().stop()
            }
        }
    }
}

internal class ShowContentFirstHandler(val isVacancyContentHidden: Ref.BooleanRef, val isError: Ref.BooleanRef, val liveData: MediatorLiveData<Boolean>, private val viewModel: VacancyFragmentViewModelImpl) :
    Function1<Boolean, Unit> {
    override operator fun invoke(time: Boolean) {
        this.isVacancyContentHidden.element = time
        VacancyFragmentViewModelImplShowContent2.updateLoadingState(this.isVacancyContentHidden, this.isError, this.liveData, this.viewModel)
    }
}

internal class ShowContentSecondHandler(val isVacancyContentHidden: Ref.BooleanRef, val isError: Ref.BooleanRef, val liveData: MediatorLiveData<Boolean>, private val viewModel: VacancyFragmentViewModelImpl) :
    Function1<Boolean, Unit> {
    override operator fun invoke(error: Boolean) {
        // This field holds the error ref because the constructor call passes the refs swapped, and
        // the call below swaps them back into loading-then-error order.
        isVacancyContentHidden.element = error
        VacancyFragmentViewModelImplShowContent2.updateLoadingState(isError, isVacancyContentHidden, liveData, viewModel)
    }
}
