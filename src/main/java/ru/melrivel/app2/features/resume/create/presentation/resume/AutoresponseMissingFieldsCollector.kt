package ru.melrivel.app2.features.resume.create.presentation.resume

import io.reactivex.BackpressureStrategy
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.reactive.asFlow

/**
 * Потоково собирает недостающие для автоотклика поля в состояние ViewModel.
 *
 * @property viewModel ViewModel, в которую происходит сбор недостающих полей.
 */
class AutoresponseMissingFieldsCollector(
    private val viewModel: ResumeFragmentViewModelImpl
) {
    /**
     * Запускает подписку на недостающие поля и перепроверяет текущее резюме.
     */
    suspend fun run() {
        // LATEST keeps only the newest set of missing fields when collection falls behind, and
        // errors are mapped to a value so they do not escape run.
        viewModel.missingFieldsInteractor.repository.observeMissingFields()
            .toFlowable(BackpressureStrategy.LATEST)
            .onErrorReturn(MissingFieldsErrorMapper.instance)
            .asFlow()
            .collectLatest {
                viewModel.missingFieldsState.value = it
                // The re-check runs only once a resume is loaded. While resumeState is null, it is
                // skipped.
                viewModel.resumeState.value?.let(viewModel::checkAutoresponseFields)
            }
    }
}
