package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction

/**
 * Обновляет состояние текущего действия кнопки.
 *
 * @property viewModel ViewModel, в которую записывается действие.
 */
class ResumeActionStateUpdater(
    private val viewModel: ResumeFragmentViewModelImpl
) : (ResumeAction) -> Unit {
    /**
     * Overwrites the previous value, so the last emitted action is the one the button shows.
     */
    override fun invoke(resumeAction: ResumeAction) {
        viewModel.resumeActionState.value = resumeAction
    }
}
