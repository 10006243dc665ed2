/*
 * Splits a loaded Resume into its editing blocks and pushes each block into ResumeDataRepository
 * synchronously. The general, wished-work and settings blocks come from mapper extensions, while
 * list and text fields are passed on as they are. No update call is made for a field that is null.
 */
package ru.melrivel.app2.features.resume.create.domain.usecase.resume

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.components.models.resume.ResumePortfolio
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.entity.main.ResumeUserData
import ru.melrivel.app2.features.resume.create.domain.mapper.getGeneralData
import ru.melrivel.app2.features.resume.create.domain.mapper.getSettingData
import ru.melrivel.app2.features.resume.create.domain.mapper.getUserNameFormatted
import ru.melrivel.app2.features.resume.create.domain.mapper.getWishWorkData
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository

class UpdateResumeBlocksUseCase(
    private val resumeDataRepository: ResumeDataRepository,
    private val phoneNumberUtil: PhoneNumberUtil,
) {

    operator fun invoke(resume: Resume) {
        val general = resume.getGeneralData(phoneNumberUtil)
        val wishWork = resume.getWishWorkData()
        val setting = resume.getSettingData()

        // The general and wished-work blocks are written only when at least one of their fields is
        // set; an all-null block causes no call.
        if (!general.allFieldNull()) resumeDataRepository.updateGeneral(general)
        if (!wishWork.allFieldNull()) resumeDataRepository.updateWishWork(wishWork)

        // Settings are written on every run, even when all of their values are null.
        resumeDataRepository.updateSetting(setting)
        resume.skills?.let { resumeDataRepository.updateSkills(it) }
        resume.experiences?.let { resumeDataRepository.updateExperience(it) }
        resume.published?.let { resumeDataRepository.updatePublished(it) }
        resume.photo?.let { resumeDataRepository.updateImage(it) }
        resume.educations?.let { resumeDataRepository.updateEducation(it) }

        // Name and position are written separately, each only when it is non-null. A resume with a
        // position but no formatted name still updates the position.
        resume.getUserNameFormatted().let {
            ResumeUserData(
                name = it,
                position = resume.position
            )
        }.run {
            name?.let { resumeDataRepository.updateUserName(it) }
            position?.let { resumeDataRepository.updateUserPosition(it) }
        }

        // The licence block is built only when the licence list exists. isValid is true only when
        // hasPersonalCar == true, so a null value counts as false.
        resume.driverLicences?.let { driverLicences ->
            ResumeDriverLicenceData(
                driverLicenses = driverLicences,
                isValid = resume.hasPersonalCar == true
            ).run {
                resumeDataRepository.updateDriverLicense(this)
            }
        }

        resume.nativeLanguage?.let(resumeDataRepository::updateNativeLanguage)
        resume.languages?.let(resumeDataRepository::updateForeignLanguage)
        resume.aboutYourself?.let(resumeDataRepository::updateAdditionalInformation)

        // Each certificate is paired with its zero-based list index, so the third certificate
        // becomes ResumeDiploma(2, certificate).
        resume.certificates?.let { diplomas ->
            resumeDataRepository.updateDiplomas(
                diplomas.mapIndexed { index, certificate ->
                    ResumeDiploma(index, certificate)
                }
            )
        }

        // Portfolios are indexed the same way, starting at 0 in list order.
        resume.portfolios?.let { portfolios ->
            resumeDataRepository.updatePortfolios(
                portfolios
                    .mapIndexed { index, portfolio ->
                        ResumePortfolio(index, portfolio)
                    }
            )
        }

    }

}
