package ru.melrivel.app2.features.resume.create.presentation.resume

import kotlinx.coroutines.withContext
import ru.melrivel.app2.components.ui.mvvm.coroutines.DispatchersProvider
import ru.melrivel.app2.components.ui.mvvm.lifecycle.ioJobWithErrorHandler
import ru.melrivel.app2.shared.resume.domain.scenario.CheckResumeCreateLimitUseCase

/**
 * Получает список резюме и передаёт их количество в проверку лимита.
 * Переданный блок включает загрузку и запускает дублирование резюме с обработкой ошибок.
 */
suspend fun checkLimitAndDuplicateResume(viewModel: ResumeFragmentViewModelImpl) {
    val limitSource = viewModel.remoteDataSourceHolder.source
    // An empty resume list gives a count of 0.
    val resumesCount = limitSource.getResumes().size

    // The loading flag and the duplication job are started on the main dispatcher.
    withContext(DispatchersProvider.mainDispatcher()) {
        CheckResumeCreateLimitUseCase.checkLimit(viewModel.checkLimitUseCase, resumesCount) {
            // Loading is switched on before the IO job starts, so it covers the whole duplication.
            viewModel.isLoading.value = true
            ioJobWithErrorHandler(viewModel,
                DuplicateResumeErrorHandler(viewModel),
                DuplicateResumeBlock(viewModel)
            )
        }
    }
}
