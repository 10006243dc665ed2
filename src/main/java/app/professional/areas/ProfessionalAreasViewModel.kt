package app.professional.areas

import app.resume.area.ProfessionalArea
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * The resume's professional areas screen: the picked areas, adding and removing them, saving.
 */
interface ProfessionalAreasViewModel : BaseViewModel {
    fun onResume()
    fun onRetryClicked()
    fun onAddNewClicked()
    fun onProfessionalAreaRemoved(area: ProfessionalArea)
    fun onSaveClicked()
    fun onAreaSelected(area: ProfessionalArea)
    fun onBackClicked()
}
