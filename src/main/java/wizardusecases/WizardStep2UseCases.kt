package wizardusecases

/*
 * The main data step's use cases: each gives the step the part of [WizardStep2Repository] its name
 * says (the step calls repository.setX / observeResumeData on them).
 */

class ObserveResumeDataUseCase(val repository: WizardStep2Repository)

class RegionUseCase(val repository: WizardStep2Repository)

class CitizenshipUseCase(val repository: WizardStep2Repository)

class HasPermissionUseCase(val repository: WizardStep2Repository)

class BirthDateUseCase(val repository: WizardStep2Repository)

class PositionUseCase(val repository: WizardStep2Repository)

class SalaryUseCase(val repository: WizardStep2Repository)

class GenderUseCase(val repository: WizardStep2Repository)

class ExperienceUseCase(val repository: WizardStep2Repository)

class EducationLevelUseCase(val repository: WizardStep2Repository)

/** Gives the step the resume data it reports in analytics. */
class ResumeDataHolder(val repository: WizardStep2Repository)

/** What follows the creation of the wizard's resume. */
class ScenarioUseCase(val repository: ResumeCreatedNotifier)
