/*
 * Writes the chosen city into the wizard's resume draft. A null city is forwarded unchanged, and
 * WizardResumeDataRepository handles what that does.
 */
package ru.melrivel.app2.features.resume.wizard.domain.usecase

import ru.melrivel.app2.annotations.OpenClass
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

@OpenClass
class SetWizardCityDataUseCase(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {
    operator fun invoke(city: FilterCity?) {
        wizardResumeDataRepository.updateCity(city)
    }
}
