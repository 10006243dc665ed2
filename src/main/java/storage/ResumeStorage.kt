/*
 * Declares the editing store of one resume in three kinds of member: write-only update calls,
 * plain getters of the current section values, and ValueRelay streams that screens subscribe to.
 * The combined Resume is exposed as a StateFlow and, through getResume, as its current value. Two
 * default methods build on the abstract ones. getMissingFields reshapes the autoresponse field
 * relay into an RxJava Flowable. setAutoresponseDisabled forwards to
 * updateAutoresponseWasDisabled.
 */
package storage

import app.profile.general.GeneralData
import java.util.Optional
import kotlinx.coroutines.flow.StateFlow
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import relay.ValueRelay
import ru.melrivel.app2.components.models.cv.DataCvExperience
import ru.melrivel.app2.components.models.education.DataEducation
import ru.melrivel.app2.components.models.education.DataEducationLevel
import ru.melrivel.app2.components.models.image.Image
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.components.models.profile.DataModeratorStatus
import ru.melrivel.app2.components.models.resume.ForeignLanguage
import ru.melrivel.app2.components.models.resume.NativeLanguage
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.components.models.resume.ResumeSettingData
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseRequiredFieldInResume

/**
 * The resume being edited, one section at a time: each update is kept, published to the section's
 * relay, and folded into the combined resume. ResumeDataRepositoryImpl is the in-memory one.
 */
interface ResumeStorage {

    fun updateNativeLanguage(data: NativeLanguage)

    /**
     * The id may be null here, while getResumeIdState hands it out as Optional<Int>, so relay
     * subscribers see an absent id as an empty Optional.
     */
    fun updateResumeId(id: Int?)

    fun updateAutoresponseWasDisabled(autoresponseWasDisabled: Boolean)

    /**
     * Both the list and its entries may be null; getMissingFields reads a null list as empty and
     * drops null entries, so [null, A] yields [A].
     */
    fun updateAutoresponseRequiredFields(data: List<AutoresponseRequiredFieldInResume?>?)

    fun updatePublished(published: Boolean)

    fun updateUserPosition(position: String?)

    fun updateUserName(name: String?)

    fun updateImage(image: Image?)

    /**
     * Entries may be null, and getSkillsState passes the list on with the same nullable element
     * type.
     */
    fun updateSkills(skills: List<ProfessionalSkill?>)

    fun updateExperience(experiences: List<DataCvExperience>)

    fun updateEducation(educations: List<DataEducation>)

    fun updateDriverLicense(data: ResumeDriverLicenceData)

    fun updateForeignLanguage(data: List<ForeignLanguage>)

    fun updateAdditionalInformation(data: String)

    fun updatePortfolios(data: List<ResumePortfolio>)

    fun updateGeneral(data: GeneralData?)

    /**
     * Takes a nullable level that getEducationLevelState gives out as
     * Optional<DataEducationLevel>, so a cleared level appears as an empty Optional.
     */
    fun updateEducationLevel(data: DataEducationLevel?)

    fun updateModeratorStatus(status: DataModeratorStatus?)

    fun updateSetting(setting: ResumeSettingData?)

    fun updateWishWork(wishWorkData: WishWorkData)

    fun updateDiplomas(data: List<ResumeDiploma>)

    fun getSetting(): ResumeSettingData?

    fun getWishWorkState(): ValueRelay<WishWorkData>

    fun getDiplomasState(): ValueRelay<List<ResumeDiploma>?>

    /**
     * Returns a non-null list, while getDiplomasState holds List<ResumeDiploma>?, so the relay can
     * carry null where this getter cannot.
     */
    fun getDiplomas(): List<ResumeDiploma>

    /** Null until a resume id has been set. */
    fun getResumeId(): Int?

    fun getNativeLanguage(): NativeLanguage?

    fun getExperiences(): List<DataCvExperience>

    fun getAdditionalInformation(): String

    fun getForeignLanguages(): List<ForeignLanguage>

    fun getPortfolios(): List<ResumePortfolio>

    /** The combined resume, rebuilt after every update. */
    fun getSoltaRa(): StateFlow<Resume>

    fun getPublishedState(): ValueRelay<Boolean>

    fun getExperiencesState(): ValueRelay<List<DataCvExperience>>

    fun getGeneralState(): ValueRelay<GeneralData?>

    fun getSkillsState(): ValueRelay<List<ProfessionalSkill?>>

    fun getEducationsState(): ValueRelay<List<DataEducation>>

    fun getDriverLicenseState(): ValueRelay<ResumeDriverLicenceData?>

    fun getPortfoliosState(): ValueRelay<List<ResumePortfolio>?>

    fun getAutoresponseRequiredFieldsState(): ValueRelay<List<AutoresponseRequiredFieldInResume?>?>

    fun getAutoresponseWasDisabledState(): ValueRelay<Boolean>

    fun getEducationLevelState(): ValueRelay<Optional<DataEducationLevel>>

    fun getResumeIdState(): ValueRelay<Optional<Int>>

    /** Builds the combined resume from the sections stored now. */
    fun buildResume(): Resume

    /** The combined resume as it stands now. */
    fun getResume(): Resume = getSoltaRa().value

    /**
     * The fields the autoresponse still misses in the resume, now and after each update (entries
     * without a field left out).
     */
    fun getMissingFields(): Flowable<List<AutoresponseRequiredFieldInResume>> =
        getAutoresponseRequiredFieldsState()
            .map { fields -> fields.orEmpty().filterNotNull() }
            .toFlowable(BackpressureStrategy.LATEST)

    /**
     * Only forwards its argument, so an implementation that overrides
     * updateAutoresponseWasDisabled changes this call too; being expression-bodied it returns that
     * call's Unit.
     */
    fun setAutoresponseDisabled(autoresponseWasDisabled: Boolean) = updateAutoresponseWasDisabled(autoresponseWasDisabled)
}
