/*
 * Keeps an in-memory copy of a resume being edited, section by section, and serves it in three
 * forms: current values, relays that observers subscribe to, and one combined Resume in a
 * StateFlow. Every update method runs its change inside updateState, which then calls buildResume
 * so the StateFlow always matches the latest section values. Some sections live only in relays,
 * the setting and moderator status live only in plain fields, and several live in both, set
 * together in one update. buildResume reads from both kinds of storage, so any new section must be
 * written where buildResume looks for it.
 */
package ru.melrivel.app2.features.resume.create.data.repository

import app.profile.general.GeneralData
import java.util.Optional
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import relay.ValueRelay
import io.reactivex.Observable
import ru.melrivel.app2.components.models.resume.ResumeSettingData
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Relocation
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.entity.block.GeneralData as GeneralBlock
import storage.ResumeStorage
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData

/**
 * In-memory store for the resume being edited. Each section is kept in a relay for observers, and
 * every update also republishes a combined Resume through soltaRa.
 */
class ResumeDataRepositoryImpl : ResumeStorage, ResumeDataRepository {

    /**
     * Plain fields like this one are read directly by the getters and by buildResume. Where a
     * field has a matching relay, its update method writes both together.
     */
    private var nativeLanguage: NativeLanguage? = null
    private var setting: ResumeSettingData? = null
    private var moderatorStatus: DataModeratorStatus? = null
    /**
     * buildResume takes the id from this field, not from resumeIdState. updateResumeId keeps the
     * two in step.
     */
    private var resumeId: Int? = null

    /**
     * Optional lets the relay carry a no-id state as a value. Subscribers get Optional.empty until
     * updateResumeId receives a non-null id.
     */
    private val resumeIdState = ValueRelay.create<Optional<Int>>(Optional.empty())
    private val publishedState = ValueRelay.create(false)
    private val imageState = ValueRelay.create<Optional<Image>>(Optional.empty())
    /**
     * Holds the name and position pair shown by getResumeUser. buildResume never reads it; the
     * Resume position comes from wishWorkState instead.
     */
    private val generalInfoState = ValueRelay.create(ResumeUserData(null, null))
    /**
     * The nullable element type lets updateGeneral(null) store null. buildResume then leaves the
     * full name and every general-data field of the Resume null.
     */
    private val generalState: ValueRelay<GeneralData?> = ValueRelay.create(GeneralData())
    private val wishWorkState = ValueRelay.create(WishWorkData())
    private val experiencesState = ValueRelay.create<List<DataCvExperience>>(emptyList())
    private val educationsState = ValueRelay.create<List<DataEducation>>(emptyList())
    private val skillsState = ValueRelay.create<List<ProfessionalSkill?>>(emptyList())
    private val nativeLanguageState = ValueRelay.create<Optional<NativeLanguage>>(Optional.empty())
    private val foreignLanguagesState = ValueRelay.create<List<ForeignLanguage?>>(emptyList())
    /**
     * Non-null list, while the relay's type allows null elements. getForeignLanguagesObservable
     * filters those nulls out for observers.
     */
    private var foreignLanguages: List<ForeignLanguage> = emptyList()
    private val driverLicenseState: ValueRelay<ResumeDriverLicenceData?> = ValueRelay.create(ResumeDriverLicenceData(null, null))
    private var additionalInformation = ""
    /**
     * Starts with the same value as the field above. getAdditionalInformation reads the field,
     * while buildResume reads this relay's current value.
     */
    private val additionalInformationState: ValueRelay<String?> = ValueRelay.create(additionalInformation)
    /**
     * buildResume maps this field, not diplomasState, to the Resume certificates. The same holds
     * for portfolios below.
     */
    private var diplomas: List<ResumeDiploma> = emptyList()
    private val diplomasState: ValueRelay<List<ResumeDiploma>?> = ValueRelay.create(emptyList())
    private var portfolios: List<ResumePortfolio> = emptyList()
    private val portfoliosState: ValueRelay<List<ResumePortfolio>?> = ValueRelay.create(emptyList())
    /**
     * Neither autoresponse relay feeds buildResume, but their updates still go through
     * updateState, so each one republishes an unchanged Resume.
     */
    private val autoresponseRequiredFieldsState = ValueRelay.create<List<AutoresponseRequiredFieldInResume?>?>(emptyList())
    private val autoresponseWasDisabledState = ValueRelay.create(false)
    private val educationLevelState = ValueRelay.create<Optional<DataEducationLevel>>(Optional.empty())
    /**
     * Declared last on purpose: its initializer calls buildResume, and property initializers run
     * in declaration order. Every field buildResume reads must already be set by this point, or
     * the initial Resume would see uninitialized values.
     */
    private val soltaRa = MutableStateFlow(buildResume())

    override fun updateNativeLanguage(data: NativeLanguage) = updateState {
        this.nativeLanguage = data
        // data is non-null here, so the relay always receives a present Optional from this method.
        nativeLanguageState.accept(Optional.ofNullable(data))
    }

    override fun updateResumeId(id: Int?) = updateState {
        resumeId = id
        // A null id clears both copies: the field becomes null and the relay gets Optional.empty.
        resumeIdState.accept(Optional.ofNullable(id))
    }

    override fun updateAutoresponseWasDisabled(autoresponseWasDisabled: Boolean) = updateState {
        autoresponseWasDisabledState.accept(autoresponseWasDisabled)
    }

    override fun updateAutoresponseRequiredFields(data: List<AutoresponseRequiredFieldInResume?>?) = updateState {
        autoresponseRequiredFieldsState.accept(data)
    }

    override fun updatePublished(published: Boolean) = updateState {
        publishedState.accept(published)
    }

    override fun updateUserPosition(position: String?) = updateState {
        // The relay may hold no value, so an empty ResumeUserData is used as the base. The other half of
        // the pair is kept, so updating the position never clears the name.
        val info = generalInfoState.current() ?: ResumeUserData(null, null)
        // Example: with the pair (name "Ann", position null), updateUserPosition("Dev") stores
        // ("Ann", "Dev").
        generalInfoState.accept(ResumeUserData(info.name, position))
    }

    override fun updateUserName(name: String?) = updateState {
        val info = generalInfoState.current() ?: ResumeUserData(null, null)
        generalInfoState.accept(ResumeUserData(name, info.position))
    }

    override fun updateImage(image: Image?) = updateState {
        // A null image is stored as Optional.empty, and buildResume then gives the Resume a null
        // photo.
        imageState.accept(Optional.ofNullable(image))
    }

    /**
     * The setting has no relay of its own, so observers see it only through the rebuilt resume in
     * soltaRa.
     */
    override fun updateSetting(setting: ResumeSettingData?) = updateState {
        this.setting = setting
    }

    override fun updateWishWork(wishWorkData: WishWorkData) = updateState {
        wishWorkState.accept(wishWorkData)
    }

    override fun updateSkills(skills: List<ProfessionalSkill?>) = updateState {
        skillsState.accept(skills)
    }

    override fun updateExperience(experiences: List<DataCvExperience>) = updateState {
        experiencesState.accept(experiences)
    }

    override fun updateEducation(educations: List<DataEducation>) = updateState {
        educationsState.accept(educations)
    }

    override fun updateDriverLicense(data: ResumeDriverLicenceData) = updateState {
        driverLicenseState.accept(data)
    }

    override fun updateForeignLanguage(data: List<ForeignLanguage>) = updateState {
        // The field is assigned first, and the relay receives that same list. This way
        // getForeignLanguages and relay subscribers see the same list.
        foreignLanguages = data
        foreignLanguagesState.accept(foreignLanguages)
    }

    override fun updateAdditionalInformation(data: String) = updateState {
        this.additionalInformation = data
        additionalInformationState.accept(data)
    }

    override fun updateDiplomas(data: List<ResumeDiploma>) = updateState {
        diplomas = data
        diplomasState.accept(data)
    }

    override fun updatePortfolios(data: List<ResumePortfolio>) = updateState {
        portfolios = data
        portfoliosState.accept(data)
    }

    override fun updateGeneral(data: GeneralData?) = updateState {
        // Accepts null, which the relay allows. See generalState for how buildResume handles it.
        generalState.accept(data)
    }

    override fun updateEducationLevel(data: DataEducationLevel?) = updateState {
        educationLevelState.accept(Optional.ofNullable(data))
    }

    /**
     * Like the setting, the moderator status reaches observers only through soltaRa.
     */
    override fun updateModeratorStatus(status: DataModeratorStatus?) = updateState {
        moderatorStatus = status
    }

    /**
     * These getters return field snapshots, not observables. A caller must fetch again to see a
     * later update.
     */
    override fun getResumeId(): Int? = resumeId

    override fun getNativeLanguage(): NativeLanguage? = nativeLanguage

    override fun getSetting(): ResumeSettingData? = setting

    /**
     * Falls back to an empty list when the relay has no current value. buildResume uses this
     * getter, so the Resume experiences are never null.
     */
    override fun getExperiences(): List<DataCvExperience> = experiencesState.current() ?: emptyList()

    override fun getAdditionalInformation(): String = additionalInformation

    override fun getSoltaRa(): StateFlow<Resume> = soltaRa

    override fun getPublishedState() = publishedState

    override fun getExperiencesState() = experiencesState

    override fun getGeneralState() = generalState

    override fun getWishWorkState() = wishWorkState

    override fun getSkillsState() = skillsState

    override fun getForeignLanguages() = foreignLanguages

    override fun getEducationsState() = educationsState

    override fun getDiplomasState() = diplomasState

    override fun getDiplomas() = diplomas

    override fun getDriverLicenseState() = driverLicenseState

    override fun getPortfoliosState() = portfoliosState

    override fun getPortfolios() = portfolios

    override fun getAutoresponseRequiredFieldsState() = autoresponseRequiredFieldsState

    override fun getAutoresponseWasDisabledState() = autoresponseWasDisabledState

    override fun getEducationLevelState() = educationLevelState

    override fun getResumeIdState() = resumeIdState

    // ResumeDataRepository: the same sections, observed through their relays
    override fun getAdditionalInformationObservable(): Observable<String> = additionalInformationState.map { it }

    /**
     * Converts the domain block to GeneralData by passing fields positionally. The argument order
     * must stay aligned with the GeneralData constructor, or values land in the wrong properties.
     */
    override fun updateGeneral(generalData: GeneralBlock) = updateGeneral(
        with(generalData) {
            GeneralData(name, firstName, secondName, surname, email, phone, birthday, city, metroStations, citizenship, gender, isMarried, hasChildren)
        }
    )

    /**
     * Mirrors the conversion above in the other direction, once for every GeneralData the relay
     * emits, including its current value on subscribe.
     */
    override fun getGeneral(): Observable<GeneralBlock> = generalState.map {
        with(it) {
            GeneralBlock(name, firstName, secondName, surname, email, phone, birthday, city, metroStations, citizenship, gender, isMarried, hasChildren)
        }
    }

    /**
     * Snapshot of the relay's current value, whereas getDriverLicence just below returns a stream
     * of later values too.
     */
    override fun getDriverLicense(): ResumeDriverLicenceData? = driverLicenseState.current()

    override fun getDriverLicence(): Observable<ResumeDriverLicenceData> = driverLicenseState.map { it }

    override fun getExperience(): Observable<List<DataCvExperience>> = experiencesState

    override fun getEducation(): Observable<List<DataEducation>> = educationsState

    override fun getPortfoliosObservable(): Observable<List<ResumePortfolio>> = portfoliosState.map { it }

    override fun getDiplomasObservable(): Observable<List<ResumeDiploma>> = diplomasState.map { it }

    override fun getForeignLanguagesObservable(): Observable<List<ForeignLanguage>> =
        foreignLanguagesState.map { it.filterNotNull() }

    override fun getNativeLanguageObservable(): Observable<Optional<NativeLanguage>> = nativeLanguageState

    override fun getSettingData(): ResumeSettingData? = setting

    override fun getPublished(): Observable<Boolean> = publishedState

    override fun getResumeUser(): Observable<ResumeUserData> = generalInfoState

    override fun getUserImage(): Observable<Optional<Image>> = imageState

    override fun getWishWork(): Observable<WishWorkData> = wishWorkState

    override fun getResumeIdObservable(): Observable<Optional<Int>> = resumeIdState

    /**
     * Same null filtering as for foreign languages. buildResume applies it too, so the Resume
     * skills never contain nulls.
     */
    override fun getSkills(): Observable<List<ProfessionalSkill>> = skillsState.map { it.filterNotNull() }

    // Applies the change, then publishes a freshly built resume.
    private fun updateState(block: () -> Unit) {
        // The change must run before the rebuild, so the new Resume reflects it. Both steps run
        // synchronously on the caller's thread.
        block.invoke()
        // MutableStateFlow emits only when the new Resume is not equal to the current one, so an
        // update that changes nothing in the built Resume notifies no collectors.
        soltaRa.value = buildResume()
    }

    /**
     * Reads every section's current value, each of which may be absent, and assembles them into
     * one Resume. Missing sections become null fields, except experiences and the diploma and
     * portfolio lists.
     */
    override fun buildResume(): Resume {
        val general = generalState.current()
        // The full name is built only when both name and surname are non-blank. Example: name
        // "Ann", surname "Lee", secondName null gives "Ann Lee", while a blank surname gives null.
        val fio = if (general == null || general.name.isNullOrBlank() || general.surname.isNullOrBlank()) {
            null
        } else {
            listOfNotNull(general.name, general.surname, general.secondName).joinToString(" ")
        }

        val wishWork = wishWorkState.current()
        // A Relocation is created whenever readyToRelocation is non-null, so false still yields
        // Relocation(false, regions). Only null yields no Relocation.
        val relocation = wishWork?.readyToRelocation?.let { Relocation(it, wishWork.relocationRegions) }
        val diplomasLoadedFile = diplomas!!.map { it.certificate }
        val portfolios = this.portfolios!!.map { it.portfolio }
        // current() may be null and the Optional may be empty; either case gives a null photo. The
        // education level below is handled the same way.
        val images = imageState.current()?.orElse(null)
        val educationLevel = educationLevelState.current()?.orElse(null)
        val driverLicence = driverLicenseState.current()

        // Values come from mixed storage: the id, native language, languages, setting and
        // moderator status from plain fields, and most other sections from relay current values.
        return Resume(
            id = resumeId,
            published = publishedState.current(),
            photo = images,
            fullName = fio,
            firstName = general?.firstName,
            secondName = general?.secondName,
            surname = general?.surname,
            gender = general?.gender,
            position = wishWork?.position,
            skills = skillsState.current()?.filterNotNull(),
            nativeLanguage = nativeLanguage,
            languages = foreignLanguages,
            driverLicences = driverLicence?.driverLicenses,
            hasPersonalCar = driverLicence?.isValid,
            certificates = diplomasLoadedFile,
            portfolios = portfolios,
            aboutYourself = additionalInformationState.current(),
            email = general?.email,
            phone = general?.phone,
            birthday = general?.birthday,
            city = general?.city,
            metroStations = general?.metroStations,
            citizenship = general?.citizenship,
            experiences = getExperiences(),
            experienceTotal = wishWork?.experience,
            salaryFrom = wishWork?.salaryFrom,
            operatingSchedule = wishWork?.schedule,
            relocation = relocation,
            readyToBusinessTrip = wishWork?.readyToBusinessTrip,
            readyToRelocation = wishWork?.readyToRelocation,
            educations = educationsState.current(),
            isMarried = general?.isMarried,
            hasChildren = general?.hasChildren,
            visibility = setting?.visibility,
            isHiddenSurname = setting?.isHiddenSurname,
            isHiddenBirthdate = setting?.isHiddenBirthdate,
            isHiddenPersonal = setting?.isHiddenPersonal,
            isHiddenLastWorkplace = setting?.isHiddenLastWorkplace,
            moderatorStatus = moderatorStatus,
            educationLevel = educationLevel,
            contacts = general?.contacts
        )
    }
}
