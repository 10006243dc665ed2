package kn

import `in`.ContactData
import io.reactivex.Single
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeRepository

/**
 * The contact step of the resume wizard: its contacts are checked by the server before the
 * wizard goes on.
 */
class ContactScenario(
    val validator: ContactValidator
)

/**
 * Sends the name, phone and email to the wizard's first-step check; the server answers with the
 * contacts as it accepts them, plus what it knows of the user (gender, birthday, city).
 */
class ContactValidator(
    private val wizardResumeRepository: WizardResumeRepository
) {
    fun validate(fullName: String, phone: String?, email: String?, vacancyId: Int?): Single<ContactData> {
        return wizardResumeRepository.step1ValidateFields(fullName, phone, email, vacancyId)
            .map { data ->
                ContactData(
                    gender = data.gender,
                    fullName = data.fullName,
                    phone = data.phone,
                    email = data.email,
                    birthday = data.birthAt,
                    city = data.region,
                )
            }
    }
}
