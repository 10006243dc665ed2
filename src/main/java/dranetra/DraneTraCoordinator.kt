package dranetra

import app.places.ShowVacancyData
import ru.melrivel.app2.components.models.search.DataSearchId
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData

/**
 * Navigation of the response-motivator sheet (DraneTraBottomSheetDialogFragment): the sheet's
 * close, on to the autoresponse motivation for a resume's source, and a recommended vacancy.
 */
interface DraneTraCoordinator {

    fun closeDraneTra(isCVSource: Boolean, resumeAutoresponseEntity: AutoresponseResumeData?)

    fun showVacancy(vacancyIdResult: DataSearchId<ShowVacancyData>)
}
