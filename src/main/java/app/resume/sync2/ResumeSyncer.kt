/*
 * Copies a fetched Resume into ResumeStorage, one section at a time. General, operation and
 * visibility fields are first gathered into three data objects. General and operation data are
 * written only when at least one of their checked fields is non-null, while visibility data is
 * always written. Every other section is written only when its value on the resume is non-null.
 * Otherwise its update call is skipped entirely. The moderation status is written last, with no
 * null check.
 */
package app.resume.sync2

import app.phone.PhoneFormatter
import app.profile.general.GeneralData
import storage.ResumeStorage
import app.resume4.ResumeNameUtils
import app.validation.age.OperationsData
import app.validation.age.VisibilityData
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.shared.resume.domain.models.file.ResumeDiploma

class ResumeSyncer(
    private val resumeWriter: ResumeStorage,
    private val phoneNumberUtil: PhoneNumberUtil
) {

    /**
     * Each nullable section is treated as "not provided" when null, so a partial resume updates
     * only the sections it carries. Certificates and portfolios are numbered by list position
     * before writing, so three certificates become ResumeDiploma entries with indices 0, 1 and 2.
     */
    fun syncResume(resume: Resume) {
        // General data
        val fullName = ResumeNameUtils.buildFullName(resume)
        // If the formatter returns null, the raw number is kept, so a number it cannot format is
        // still stored.
        val phone = resume.phone?.let { PhoneFormatter.format(phoneNumberUtil, it) ?: it }
        val name = resume.firstName
        val secondName = resume.secondName
        val surname = resume.surname
        val email = resume.email
        val birthday = resume.birthday
        val city = resume.city
        val metro = resume.metroStations
        val citizenship = resume.citizenship
        val gender = resume.gender
        val married = resume.isMarried
        val hasChildren = resume.hasChildren
        val contacts = resume.contacts
        // Arguments are positional, so their order must match GeneralData's constructor. Swapping
        // two fields of the same type would still compile but store the wrong values.
        val generalData = GeneralData(
            fullName, name, secondName, surname, email, phone, birthday, city,
            metro, citizenship, gender, married, hasChildren, contacts
        )
        // Operation data
        val isReadyToRelocation = resume.relocation?.isReadyToRelocation
        val minimumSalary = resume.salaryFrom
        val jobName = resume.position
        val isReadyToBusinessTrip = resume.readyToBusinessTrip
        val regions = resume.workRegions
        val operatingSchedule = resume.operatingSchedule
        val workExperience = resume.experienceTotal
        val specializations = resume.specializations
        val typeOfEmployment = resume.workSchedule
        val daysWorkType = resume.workHours
        val operations = resume.employments
        // The argument order here differs from the order of the locals above: relocation comes
        // fourth, after the business-trip flag. Any change must follow OperationsData's parameter
        // order.
        val operationsData = OperationsData(
            minimumSalary, jobName, isReadyToBusinessTrip, isReadyToRelocation, regions, operatingSchedule,
            workExperience, specializations, typeOfEmployment, daysWorkType, operations
        )
        // Visibility data
        val hideName = resume.isHiddenSurname
        val hideBirthday = resume.isHiddenBirthdate
        val visibilitySetting = resume.visibility
        val hideContacts = resume.isHiddenPersonal
        val hideCompany = resume.isHiddenLastWorkplace
        // The setting comes first, followed by the four hide flags. This object is written below
        // even when every field is null.
        val visibilityData = VisibilityData(
            visibilitySetting, hideName, hideBirthday, hideContacts, hideCompany
        )

        // data sync
        if (fullName != null || name != null || secondName != null || surname != null ||
            email != null || phone != null || birthday != null ||
            city != null || metro != null || citizenship != null ||
            gender != null || married != null || hasChildren != null
        ) resumeWriter.updateGeneralData(generalData)

        //Operation data sync
        if (regions != null || minimumSalary != null ||
            jobName != null || isReadyToBusinessTrip != null ||
            isReadyToRelocation != null || operatingSchedule != null ||
            workExperience != null || specializations != null ||
            typeOfEmployment != null || daysWorkType != null ||
            operations != null
        ) resumeWriter.updateOperationsData(operationsData)

        //Visibility sync
        resumeWriter.updateVisibilityData(visibilityData)

        //Sync skills
        resume.skills?.let { resumeWriter.updateSkills(it) }

        //Sync experiences
        resume.experiences?.let { resumeWriter.updateExperiences(it) }

        //Sync published
        resume.published?.let { resumeWriter.updatePublished(it) }

        //Sync photo
        resume.photo?.let { resumeWriter.updatePhoto(it) }

        //Sync educations
        resume.educations?.let { resumeWriter.updateEducations(it) }

        //Sync educationLevel
        resume.educationLevel?.let { resumeWriter.updateEducationLevel(it) }

        //Sync resumeName
        ResumeNameUtils.buildFullName(resume)?.let { resumeWriter.updateResumeName(it) }

        //Sync jobName
        jobName?.let { resumeWriter.updateJobName(it) }

        //Sync driverLicences
        resume.driverLicences?.let {
            // A null hasPersonalCar becomes false. The car flag is written only together with a
            // non-null licence list, so a resume that has the flag but no licences leaves the flag
            // unwritten.
            val resumeDriverLicenseData =
                ResumeDriverLicenceData(resume.hasPersonalCar == true, it)
            resumeWriter.updateDriverLicences(resumeDriverLicenseData)
        }

        //Sync nativeLanguage
        resume.nativeLanguage?.let { resumeWriter.updateNativeLanguage(it) }

        //Sync languages
        resume.languages?.let { resumeWriter.updateLanguages(it) }

        //Sync aboutYourself
        resume.aboutYourself?.let { resumeWriter.updateAboutYourself(it) }

        //Sync certificates
        resume.certificates?.mapIndexed { index, certificate -> ResumeDiploma(index, certificate) }
            ?.let { resumeWriter.updateCertificates(it) }

        //Sync portfolio
        resume.portfolios?.mapIndexed { index, portfolio -> ResumePortfolio(index, portfolio) }
            ?.let { resumeWriter.updatePortfolios(it) }

        //Sync moderation status
        resumeWriter.updateModerationStatus(resume.moderatorStatus)
    }
}
