package viewmodel

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel
import ru.melrivel.app2.shared.lanvoro.domain.models.LanvoRoData

/**
 * The experience motivator's sheet: the resume it asks about (photo, position, name, salary);
 * isLoading (of BaseViewModel) hides the content meanwhile.
 */
interface ExperienceMotivationViewModel : BaseViewModel {
    val resumeData: LiveData<LanvoRoData?>
}
