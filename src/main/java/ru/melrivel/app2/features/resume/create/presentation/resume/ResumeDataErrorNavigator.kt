package ru.melrivel.app2.features.resume.create.presentation.resume

/**
 * Навигирует на целевой экран при ошибке получения данных резюме.
 */
class ResumeDataErrorNavigator(
    private val router: ResumeRouterViewModelImpl
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Navigates the same way for any error, and the throwable is not inspected.
        router.navigateToDestination()
    }
}
