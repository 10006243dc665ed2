/*
 * Maps the resume domain models into v4 API request models. The edit mapping copies each nullable
 * field, mapping nested lists element by element and keeping a null list null rather than empty.
 * The create mapping first runs the edit mapping with the resume's own id, then copies its result
 * field by field. It substitutes the caller's position and published, and rebuilds certificates
 * and portfolios from the resume itself. Fields absent from that copy, such as work regions, work
 * hours, employments and the autoresponse flag, are not passed to the create model. The wish-work
 * mapping fills only the wanted-work fields, leaving the rest of ApiV4Resume at its parameter
 * defaults.
 */
package ru.melrivel.app2.shared.mapper.resume

import ru.melrivel.app2.components.models.resume.DocumentImages
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.WishWorkData
import ru.melrivel.app2.components.network.apimodel.v4.driverlicense.ApiV4DriverLicense
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4Education
import ru.melrivel.app2.components.network.apimodel.v4.education.ApiV4EducationLevel
import ru.melrivel.app2.components.network.apimodel.v4.metro.ApiV4ResumeSubwayStation
import ru.melrivel.app2.components.network.apimodel.v4.resume.ApiV4Resume
import ru.melrivel.app2.components.network.apimodel.v4.resume.create.ApiV4CreateResume
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditPortfolio
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeEmployment
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkHours
import ru.melrivel.app2.components.network.apimodel.v4.schedules.ApiV4ResumeWorkSchedule
import ru.melrivel.app2.components.network.apimodel.v4.specializations.ApiV4ResumeSpecialization
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Certificate
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4DocumentImages
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ExternalLink
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4ForeignLanguage
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Language
import ru.melrivel.app2.components.network.apimodel.v4.language.ApiV4LanguageLevel
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Portfolio
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Relocation
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4Skill
import ru.melrivel.app2.components.network.apimodel.v4.user.ApiV4WorkRegions
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Image
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4OperatingSchedule
import ru.melrivel.app2.components.network.apimodel.v4.vacancy.ApiV4Salary
import ru.melrivel.app2.shared.mapper.cv.toApiV4Model
import ru.melrivel.app2.shared.mapper.profile.toApiV4Model
import ru.melrivel.app2.shared.mapper.region.toApiV4Model

/**
 * The reverse of [toDataModel] for a resume edit: [id] is sent as given (null sends no id).
 * Entries of id lists (schedules, work hours, employments) without an id are left out.
 */
fun Resume.toApiModel(id: Int?): ApiV4Resume =
    ApiV4Resume(
        id = id,
        phone = phone,
        email = email,
        fullName = fullName,
        firstName = firstName,
        middleName = secondName,
        lastName = surname,
        birthAt = birthday,
        position = position,
        gender = gender?.toApiV4Model(),
        published = published,
        citizenship = citizenship?.toApiV4Model(),
        region = city?.toApiV4Model(),
        workRegions = workRegions?.let { ApiV4WorkRegions(it.isAllRegions, it.regions?.map { r -> r.toApiV4Model() }) },
        experiences = experiences?.map { it.toApiV4Model() },
        experienceTotal = experienceTotal,
        additionalInformation = aboutYourself,
        certificates = certificates?.map {
            // Each certificate keeps its id, name and year. Its images go through the private
            // DocumentImages mapper, and a link string is wrapped in ApiV4ExternalLink. Null
            // images or a null link therefore stay null instead of becoming empty objects. The
            // create mapping does not take this list from the edit result: it builds
            // ApiV4EditDiploma entries carrying only the original image url.
            ApiV4Certificate(it.id, it.images?.toApiModel(), it.name, it.year, it.link?.let { l -> ApiV4ExternalLink(l) })
        },
        driverLicenses = driverLicences?.map { ApiV4DriverLicense(it.id, it.name, it.description) },
        languages = languages?.map { ApiV4ForeignLanguage(it.id, it.level?.let { l -> ApiV4LanguageLevel(l.id, l.name) }, it.name) },
        nativeLanguage = nativeLanguage?.let { ApiV4Language(it.id, it.name) },
        portfolios = portfolios?.map {
            // Portfolios are sent without an id; description, images and link map the same way as
            // for certificates, with null parts staying null. For a new resume this list is
            // replaced by ApiV4EditPortfolio entries holding the description and the original
            // image url only.
            ApiV4Portfolio(it.description, it.images?.toApiModel(), it.link?.let { l -> ApiV4ExternalLink(l) })
        },
        skills = skills?.map { ApiV4Skill(it.id, it.name) },
        photo = photo?.let { ApiV4Image(it.urlOriginal, it.urlSmall, it.urlMedium) },
        isReadyBusinessTrips = readyToBusinessTrip,
        relocation = relocation?.let { ApiV4Relocation(it.isReadyToRelocation, it.regions?.map { r -> r.toApiV4Model() }) },
        salary = salaryFrom?.let { ApiV4Salary(from = it) },
        schedules = operatingSchedule?.mapNotNull { s -> s.id?.let { ApiV4OperatingSchedule(it, s.name) } },
        educations = educations?.map { it.toApiModel() },
        isMarried = isMarried,
        hasChildren = hasChildren,
        subwayStations = metroStations?.map { ApiV4ResumeSubwayStation(it.id, it.name) },
        visibility = visibility?.name?.lowercase(),
        isHiddenSurname = isHiddenSurname,
        isHiddenBirthdate = isHiddenBirthdate,
        isHiddenPersonal = isHiddenPersonal,
        isHiddenLastWorkplace = isHiddenLastWorkplace,
        hasPersonalCar = hasPersonalCar,
        isEnabledAutoresponse = isEnabledAutoresponse,
        specializations = specializations?.map { ApiV4ResumeSpecialization(it.id, it.name, it.tree) },
        educationLevel = educationLevel?.let { ApiV4EducationLevel(it.id, it.name) },
        workSchedules = workSchedule?.mapNotNull { s -> s.id?.let { ApiV4ResumeWorkSchedule(it) } },
        workHours = workHours?.mapNotNull { h -> h.id?.let { ApiV4ResumeWorkHours(it) } },
        employments = employments?.mapNotNull { e -> e.id?.let { ApiV4ResumeEmployment(it) } },
    )

/**
 * A new resume: [position] and [published] are given by the caller and take the place of the
 * resume's own. Certificates and portfolios carry their document by its original url.
 */
fun Resume.toApiModel(position: String, published: Boolean): ApiV4CreateResume =
    toApiModel(id).let { api ->
        ApiV4CreateResume(
            id = api.id,
            phone = api.phone,
            email = api.email,
            fullName = api.fullName,
            firstName = api.firstName,
            middleName = api.middleName,
            lastName = api.lastName,
            birthAt = api.birthAt,
            position = position,
            gender = api.gender,
            published = published,
            citizenship = api.citizenship,
            region = api.region,
            experiences = api.experiences,
            experienceTotal = api.experienceTotal,
            additionalInformation = api.additionalInformation,
            certificates = certificates?.map { ApiV4EditDiploma(it.id, it.name, it.year, it.images?.urlOriginal) },
            driverLicenses = api.driverLicenses,
            languages = api.languages,
            nativeLanguage = api.nativeLanguage,
            portfolios = portfolios?.map { ApiV4EditPortfolio(it.description, it.images?.urlOriginal) },
            skills = api.skills,
            photo = api.photo,
            isReadyBusinessTrips = api.isReadyBusinessTrips,
            relocation = api.relocation,
            salary = api.salary,
            schedules = api.schedules,
            educations = api.educations,
            isMarried = api.isMarried,
            hasChildren = api.hasChildren,
            subwayStations = api.subwayStations,
            visibility = api.visibility,
            isHiddenSurname = api.isHiddenSurname,
            isHiddenBirthdate = api.isHiddenBirthdate,
            isHiddenPersonal = api.isHiddenPersonal,
            isHiddenLastWorkplace = api.isHiddenLastWorkplace,
            hasPersonalCar = api.hasPersonalCar,
            specializations = api.specializations,
            educationLevel = api.educationLevel,
        )
    }

/**
 * The wanted-work block of resume [resumeId] as a partial edit; relocation regions go only with a
 * relocation answer.
 */
fun WishWorkData.toApiModel(resumeId: Int): ApiV4Resume =
    ApiV4Resume(
        id = resumeId,
        position = position,
        salary = salaryFrom?.let { ApiV4Salary(from = it) },
        isReadyBusinessTrips = readyToBusinessTrip,
        relocation = readyToRelocation?.let { ApiV4Relocation(it, relocationRegions?.map { r -> r.toApiV4Model() }) },
        schedules = schedule?.mapNotNull { s -> s.id?.let { ApiV4OperatingSchedule(it, s.name) } },
        experienceTotal = experience,
    )

/**
 * ApiV4DocumentImages takes medium, original and small in that order, unlike the photo's
 * ApiV4Image, which takes original, small and medium. Because both are called positionally,
 * swapping the order would send each url in the wrong slot.
 */
private fun DocumentImages.toApiModel() = ApiV4DocumentImages(urlMedium, urlOriginal, urlSmall)

/**
 * The education level is mapped to ApiV4EducationLevel by id and name, the same shape as the
 * resume's top-level education level; a null level sends null. The create mapping reuses this
 * result through the edit mapping's educations list.
 */
private fun ru.melrivel.app2.components.models.education.DataEducation.toApiModel() =
    ApiV4Education(id, name, speciality, finishedAt, level?.let { ApiV4EducationLevel(it.id, it.name) })
