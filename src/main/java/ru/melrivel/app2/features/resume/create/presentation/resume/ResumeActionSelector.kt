package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeAction
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

/**
 * Выбирает действие для кнопки в зависимости от flow резюме и признака публикации.
 *
 * @property viewModel ViewModel для получения flow резюме.
 */
class ResumeActionSelector(
    private val viewModel: ResumeFragmentViewModelImpl
) : (Boolean) -> ResumeAction {
    override fun invoke(published: Boolean): ResumeAction {
        // Only the Common flow looks at the published flag: true gives UPDATE and false gives
        // PUBLISH. The Autoresponse and Response flows ignore it.
        return when (viewModel.soltaRa) {
            is SoltaRaData.Common -> if (published) ResumeAction.UPDATE else ResumeAction.PUBLISH
            is SoltaRaData.Autoresponse -> ResumeAction.AUTORESPONSE
            is SoltaRaData.Response -> ResumeAction.RESPONSE
        }
    }
}
