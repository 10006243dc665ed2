/*
 * Keeps the wizard's main data step on the shared draft, with one counter the draft has no field
 * for held in a BehaviorSubject beside it. Reads go through toData, which merges a draft and the
 * extras into one WizardStep2Data. observeResumeData does this again on each change of either
 * source, and resumeData takes a snapshot. Writes either call the draft repository's own update
 * methods or go through updateDraft, which copies the current draft with one field changed and
 * stores it back.
 */
package wizardusecases

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.melrivel.app2.components.models.region.DataRegion
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.experience.DataExperience
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository
import java.util.Date

/**
 * The resume being made in the wizard as its main data step shows it.
 */
data class WizardStep2Data(
    val resumeId: Int? = null,
    val vacancyId: Int? = null,
    val birthDate: Date? = null,
    val position: String? = null,
    val region: DataRegion? = null,
    val citizenship: DataDictionaryCountry? = null,
    val gender: DataGender? = null,
    val totalExperience: DataExperience? = null,
    val hasPermission: Boolean? = null,
    val salary: Int? = null,
    val educationLevel: DataEducationLevel? = null,
    val numberOfResponsesToCurrentVacancy: Int? = null,
)

/**
 * The main data step's fields over the wizard's draft ([WizardResumeDataRepository], which the
 * city, country and position suggesters fill too, and which the create request is made from); the
 * responses count, which the draft has no field for, is kept here beside it.
 */
class WizardStep2Repository(
    private val wizardResumeDataRepository: WizardResumeDataRepository
) {

    private data class Extras(
        val numberOfResponsesToCurrentVacancy: Int? = null,
    )

    /**
     * Seeded with an empty Extras so the subject has a value from the start. combineLatest emits
     * nothing until each source has emitted, so without the default the combined stream would wait
     * for the first responses count.
     */
    private val extras = BehaviorSubject.createDefault(Extras())

    /**
     * Emits a new WizardStep2Data whenever either the draft stream or the extras subject emits,
     * pairing it with the other source's latest value.
     */
    fun observeResumeData(): Observable<WizardStep2Data> = Observable.combineLatest(
        wizardResumeDataRepository.getResumeData(),
        extras
    ) { draft: WizardResumeData, extra: Extras -> toData(draft, extra) }

    /**
     * BehaviorSubject.value is nullable in Kotlin, so an empty Extras is used when it is null.
     * Only onNext is called on this subject, after its default.
     */
    fun resumeData(): WizardStep2Data =
        toData(wizardResumeDataRepository.getCurrentResumeData(), extras.value ?: Extras())

    fun setRegion(region: DataRegion?) = updateDraft { it.copy(region = region) }

    /**
     * Citizenship, work permission, birth date and position are written through the draft
     * repository's own update methods, not through a copy of the draft.
     */
    fun setCitizenship(citizenship: DataDictionaryCountry?) =
        wizardResumeDataRepository.updateCitizenship(citizenship)

    fun setHasPermission(hasPermission: Boolean?) =
        wizardResumeDataRepository.updateHasWorkPermissions(hasPermission)

    fun setBirthDate(date: Date?) = wizardResumeDataRepository.updateBirthDate(date)

    fun setPosition(position: String?) = wizardResumeDataRepository.updatePosition(position)

    fun setGender(gender: DataGender?) = updateDraft { it.copy(gender = gender) }

    fun setSalary(salary: Int?) = updateDraft { it.copy(salary = salary) }

    fun setExperience(experience: DataExperience?) = updateDraft { it.copy(totalExperience = experience) }

    fun setEducationLevel(level: DataEducationLevel?) = updateDraft { it.copy(educationLevel = level) }

    /**
     * This count exists only in this instance's subject, so it is never part of the draft the
     * other screens fill.
     */
    fun setNumberOfResponsesToCurrentVacancy(count: Int?) =
        updateExtras { it.copy(numberOfResponsesToCurrentVacancy = count) }

    /**
     * Read, change and write back the whole draft. Every field the change leaves alone is written
     * back with the value read here, e.g. setSalary(50000) keeps the current region and gender.
     */
    private fun updateDraft(change: (WizardResumeData) -> WizardResumeData) {
        wizardResumeDataRepository.updateResumeData(change(wizardResumeDataRepository.getCurrentResumeData()))
    }

    private fun updateExtras(change: (Extras) -> Extras) {
        // onNext publishes the new Extras, and combineLatest turns it into a fresh WizardStep2Data
        // for observers.
        extras.onNext(change(extras.value ?: Extras()))
    }

    /**
     * Renames draft fields to the step's names: id becomes resumeId, birthAt becomes birthDate,
     * hasWorkPermissions becomes hasPermission.
     */
    private fun toData(draft: WizardResumeData, extra: Extras) = WizardStep2Data(
        resumeId = draft.id,
        vacancyId = draft.vacancyId,
        birthDate = draft.birthAt,
        position = draft.position,
        region = draft.region,
        citizenship = draft.citizenship,
        gender = draft.gender,
        totalExperience = draft.totalExperience,
        hasPermission = draft.hasWorkPermissions,
        salary = draft.salary,
        educationLevel = draft.educationLevel,
        numberOfResponsesToCurrentVacancy = extra.numberOfResponsesToCurrentVacancy,
    )
}
