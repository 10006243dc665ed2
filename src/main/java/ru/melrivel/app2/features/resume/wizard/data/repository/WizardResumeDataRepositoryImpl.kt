/*
 * Keeps the resume the wizard is building as a BehaviorSubject snapshot, with per-field update
 * methods that copy the latest snapshot with one field changed and re-emit it. Changes to city,
 * citizenship, position, employer and company are also announced on separate PublishSubjects.
 * These wrap values in Optional because RxJava 2 subjects reject null items. Employer and company
 * go only to their own streams and never enter the snapshot. Work permission and birth date change
 * only the snapshot.
 */
package ru.melrivel.app2.features.resume.wizard.data.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.Optional
import ru.melrivel.app2.components.models.dictionary.DataDictionaryCountry
import ru.melrivel.app2.components.models.searchfilter.filter.city.FilterCity
import ru.melrivel.app2.components.models.searchfilter.filter.city.toDataRegion
import ru.melrivel.app2.features.resume.wizard.domain.entity.WizardResumeData
import ru.melrivel.app2.features.resume.wizard.domain.repository.WizardResumeDataRepository

class WizardResumeDataRepositoryImpl : WizardResumeDataRepository {


     /**
      * Seeded by createDefault, so value is set from construction on; the update methods and
      * getCurrentResumeData rely on that.
      */
     private val resumeData: BehaviorSubject<WizardResumeData> =
         BehaviorSubject.createDefault(WizardResumeData())


    /**
     * Unlike resumeData, these field streams replay nothing, so a subscriber sees only changes
     * made after it subscribes.
     */
    private val city = PublishSubject.create<Optional<FilterCity>>()

    private val citizenship = PublishSubject.create<Optional<DataDictionaryCountry>>()
    private val position = PublishSubject.create<Optional<String>>()

    private val employer = PublishSubject.create<Optional<String>>()

    private val company = PublishSubject.create<Optional<String>>()

    override fun getResumeData(): Observable<WizardResumeData> = resumeData

    override fun getCity(): Observable<Optional<FilterCity>> = city

    override fun getCitizenship(): Observable<Optional<DataDictionaryCountry>> = citizenship

    override fun getPosition(): Observable<Optional<String>> = position

    override fun getEmployer(): Observable<Optional<String>> = employer

    override fun getCompany(): Observable<Optional<String>> = company

    override fun updateCity(city: FilterCity?) {
        // Emits on the city stream before the snapshot, and subjects deliver synchronously, so
        // city observers run before resumeData observers see the new region.
        this.city.onNext(Optional.ofNullable(city))
        resumeData.value?.let {
            resumeData.onNext(
                it.copy(
                    region = city?.toDataRegion()
                )
            )
        }
    }

    override fun updateCitizenship(country: DataDictionaryCountry?) {
        this.citizenship.onNext(Optional.ofNullable(country))
        // Choosing a country, or clearing it with null, also sets hasWorkPermissions to true in
        // the same copy.
        resumeData.value?.let {
            resumeData.onNext(
                it.copy(
                    citizenship = country,
                    hasWorkPermissions = true
                )
            )
        }
    }

    override fun updatePosition(s: String?) {
        this.position.onNext(Optional.ofNullable(s))
        resumeData.value?.let {
            resumeData.onNext(
                it.copy(
                    position = s
                )
            )
        }
    }

    override fun updateEmployer(s: String?) {
        this.employer.onNext(Optional.ofNullable(s))
    }

    override fun updateCompany(s: String?) {
        this.company.onNext(Optional.ofNullable(s))
    }

    override fun getCurrentResumeData(): WizardResumeData =
        checkNotNull(resumeData.value) {
            "resume data is initialized by createDefault"
        }

    /**
     * Replaces the whole snapshot; the per-field streams emit nothing for fields changed here.
     */
    override fun updateResumeData(resumeData: WizardResumeData) {
        this.resumeData.onNext(resumeData)
    }

    override fun updateHasWorkPermissions(b: Boolean?) {
        resumeData.value?.let {
            resumeData.onNext(
                it.copy(
                    hasWorkPermissions = b
                )
            )
        }
    }

    override fun updateBirthDate(date: Date?) {
        resumeData.value?.let {
            resumeData.onNext(
                it.copy(
                    birthAt = date
                )
            )
        }
    }

}
