package successresponse

import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData

/**
 * Navigation out of the success-response dialog.
 */
interface SuccessResponseCoordinator {

    /** Opens the editor of resume [id], keeping the vacancy so the response can be finished. */
    fun showEditResume(id: Int, vacancyData: ResponseVacancyData)
}
