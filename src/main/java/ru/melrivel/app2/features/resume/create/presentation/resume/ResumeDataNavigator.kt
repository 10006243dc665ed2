package ru.melrivel.app2.features.resume.create.presentation.resume

import ru.melrivel.app2.components.models.resume.Resume

/**
 * Навигирует на целевой экран при наличии данных резюме.
 */
class ResumeDataNavigator(
    private val router: ResumeRouterViewModelImpl
) : (Resume) -> Unit {
    override fun invoke(resume: Resume) {
        // The resume content is not used: any emitted resume triggers navigation.
        router.navigateToDestination()
    }
}
