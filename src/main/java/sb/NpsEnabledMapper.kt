package sb

import io.reactivex.functions.Function
import ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1.ApiV4WizardResumeStep1Response
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.entity.toDataModel

/**
 * The wizard's step-1 reply as the wizard's data, tagged with the vacancy the wizard was opened for.
 */
class NpsEnabledMapper(private val vacancyId: Int?) : Function<ApiV4WizardResumeStep1Response, WizardResumeData> {
    override fun apply(response: ApiV4WizardResumeStep1Response): WizardResumeData = response.toDataModel(vacancyId)
}
