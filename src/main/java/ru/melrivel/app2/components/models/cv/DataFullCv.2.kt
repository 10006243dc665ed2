/*
 * Converts a CV between the server response model and the app model, and builds the requests that
 * send a whole CV back to the server. ApiV3FullCv.toDataModel turns a response into an editable
 * DataFullCv, using Meta.toDataModel for its meta block. Each request builder copies every field
 * of a DataFullCv into a new ApiV3CreateCvRequest and swaps in caller-supplied values for one
 * group of fields. An edit screen can therefore resend the full CV with one section changed. The
 * last function instead builds a flat text map with many fixed values, and none of these functions
 * keep any state between calls.
 */
package ru.melrivel.app2.components.models.cv

import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import ru.melrivel.app2.components.models.filter.metrostation.toDataModel
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvCertificate
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvEducation
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvExpierence
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3CvPortfolio
import ru.melrivel.app2.components.network.model.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.model.v3.request.ApiV3CreateCvRequest

/**
 * Copies every meta field unchanged; ApiV3FullCv.toDataModel calls it only through
 * meta?.toDataModel(), so a missing meta block never reaches this function.
 */
fun ApiV3FullCv.Meta.toDataModel(): DataFullCv.DataCvMeta = DataFullCv.DataCvMeta(
    id = id,
    isDraft = isDraft,
    isPublished = isPublished,
    lastModifiedTime = lastModifiedTime,
    lastPublishTime = lastPublishTime,
    canBeRepublished = canBeRepublished,
    fillingPercentage = fillingPercentage
)

/**
 * The id is read from meta, so a response without meta gives both a null id and a null cvMeta.
 * isPermission and isAuto become true only when the server value equals 1; 0, null or any other
 * number gives false. districtId is filled from distinctId. Each list is copied with
 * toMutableList, so the model gets its own list to edit, while a null list stays null rather than
 * becoming empty. Nested entries are converted one at a time, and metro stations use the converter
 * imported from the metro station filter package.
 */
fun ApiV3FullCv.toDataModel(): DataFullCv = DataFullCv(
    id = meta?.id,
    name = name,
    secondName = secondName,
    surname = surname,
    isMale = isMale,
    isMarried = isMarried,
    birthDate = birthDate,
    citizenshipId = citizenshipId,
    isPermission = isPermission == 1,
    regionId = regionId,
    metroIds = metroIds?.toMutableList(),
    districtId = distinctId,
    isChildren = isChildren,
    email = email,
    skype = skype,
    customPosition = customPosition,
    specializationIds = specializationIds?.toMutableList(),
    salary = salary,
    operatingScheduleIds = operatingScheduleIds?.toMutableList(),
    isBusinessTrip = isBusinessTrip,
    isLeaving = isLeaving,
    workingRegionIds = workingRegionIds?.toMutableList(),
    metroDesiredIds = metroDesiredIds?.toMutableList(),
    coveringLetter = coveringLetter,
    offerExperienceYearCount = offerExperienceYearCount,
    offerEducationId = offerEducationId,
    drivingCategoryList = drivingCategoryList?.toMutableList(),
    isAuto = isAuto == 1,
    additionalInfo = additionalInfo,
    isHiddenSurname = isHiddenSurname,
    isHiddenBirthdate = isHiddenBirthdate,
    isHiddenPersonal = isHiddenPersonal,
    isHiddenProfessional = isHiddenProfessional,
    visibilityMode = visibilityMode,
    workSkillIds = workSkillIds?.toMutableList(),
    phone = phone,
    experienceList = experienceList?.map { it.toDataModel() }?.toMutableList(),
    educationList = educationList?.map { it.toDataModel() }?.toMutableList(),
    languageList = languageList?.map { it.toDataModel() }?.toMutableList(),
    certificateList = certificateList?.map { it.toDataModel() }?.toMutableList(),
    portfolioList = portfolioList?.map { it.toDataModel() }?.toMutableList(),
    photo = photo,
    workSkillList = workSkillList?.map { it.toDataModel() }?.toMutableList(),
    metroStationDataList = metroList?.map { it.toDataModel() }?.toMutableList(),
    cvMeta = meta?.toDataModel()
)

/**
 * Skill names come from cvWorkSkill, not from the model's workSkillList, so an empty argument
 * sends an empty skill list even when the model has skills. This overload also fills
 * certificateList and portfolioList from the model, which many of the other builders leave to the
 * constructor's defaults.
 */
fun DataFullCv.toFullCvRequest(cvWorkSkill: List<DataCvWorkSkill>): ApiV3CreateCvRequest {
    // Fields the request keeps as text go through a safe toString, so null stays null while
    // regionId 12 becomes "12" and specializationIds [4, 7] become ["4", "7"]. isAuto works
    // differently: null and false both give "0", and only true gives "1". isMarried and skype are
    // sent as empty text whatever the model holds. Experience, education, language, certificate
    // and portfolio entries are converted one by one in list order.
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = cvWorkSkill.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        certificateList = certificateList?.map { cert -> cert.toApiV3CvCertificate() },
        portfolioList = portfolioList?.map { port -> port.toApiV3CvPortfolio() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * aboutYourself replaces additionalInfo, so a null argument clears it in the request. No
 * certificate or portfolio list is passed, so those request fields take the constructor's defaults
 * instead of the model's entries.
 */
fun DataFullCv.toFullCvRequest(aboutYourself: String?): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = aboutYourself,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * The certificates are sent as given, already in API form, and replace the model's
 * certificateList; an empty list sends no certificates. The portfolio is still converted from the
 * model.
 */
fun DataFullCv.toFullCvRequestCertificates(certificates: List<ApiV3CvCertificate>): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        certificateList = certificates,
        portfolioList = portfolioList?.map { port -> port.toApiV3CvPortfolio() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * Inside the body, isAuto names the parameter, which shadows the model property of the same name,
 * so the model's value is never read: null or false sends "0" and true sends "1". valueDriving
 * replaces drivingCategoryList unchanged. No certificate or portfolio list is passed.
 */
fun DataFullCv.toFullCvRequest(valueDriving: List<String>, isAuto: Boolean?): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = valueDriving,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * The languages argument replaces the model's language list after per-entry conversion. The
 * parameter is non-null, so this request always carries a list, empty when languages is empty,
 * whereas the other builders send null when the model has none.
 */
fun DataFullCv.toFullCvRequestLanguages(languages: List<DataCvLanguage>): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languages.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * Replaces the job-search group: position goes to customPosition, workExperienceId to
 * offerExperienceYearCount, regions to workingRegionIds and workingSchedule to
 * operatingScheduleIds. The salary and coveringLetter parameters shadow the model properties with
 * the same names, so the model's values for them are never used. Languages and every other section
 * come from the model.
 */
fun DataFullCv.toFullCvRequestLanguages(
    position: String?,
    specializations: List<Int>?,
    salary: Int?,
    workExperienceId: Int?,
    regions: List<Int>?,
    isReadyToBusinessTrip: Boolean,
    workingSchedule: List<Int>?,
    coveringLetter: String?
): ApiV3CreateCvRequest {
    // isReadyToBusinessTrip is a non-null Boolean here and is sent as "1" or "0", while the other
    // builders send isBusinessTrip?.toString(). Salary 50000 becomes "50000", and a null salary
    // stays null.
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = position,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializations?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = workingSchedule,
        isReadyToBusinessTrip = if (isReadyToBusinessTrip) "1" else "0",
        coveringLetter = coveringLetter,
        offerExperienceYearCount = workExperienceId,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = regions,
        metroIds = metroIds
    )
}

/**
 * Replaces the personal section. phone, email, isMale, isMarried, birthDate, citizenshipId and
 * isPermission shadow the model properties of the same names, so the body reads the arguments.
 * firstName fills name, lastName fills surname and middleName fills secondName.
 */
fun DataFullCv.toFullCvRequestPersonalData(
    lastName: String,
    firstName: String,
    middleName: String,
    phone: String?,
    email: String?,
    isMale: Boolean,
    isMarried: Boolean,
    isHasChildren: Boolean,
    birthDate: Date?,
    personalDateMetroIds: MutableList<Int>?,
    personalDataRegionId: Int?,
    citizenshipId: Int?,
    isPermission: Boolean
): ApiV3CreateCvRequest {
    // The three Booleans are sent as "1" or "0", so isMale true gives gender "1"; the other
    // builders send isMale?.toString(). This builder also sends the given isMarried flag instead
    // of empty text. A personalDataRegionId of 5 becomes "5" and null stays null, and
    // personalDateMetroIds replaces the model's metroIds.
    return ApiV3CreateCvRequest(
        name = firstName,
        surname = lastName,
        secondName = middleName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = personalDataRegionId?.toString(),
        gender = if (isMale) "1" else "0",
        isMarried = if (isMarried) "1" else "0",
        isChildren = if (isHasChildren) "1" else "0",
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        metroIds = personalDateMetroIds,
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds
    )
}

/**
 * portfolioApiList is sent as given, already in API form, and replaces the model's portfolio. No
 * certificate list is passed.
 */
fun DataFullCv.toFullCvRequestPortfolio(portfolioApiList: List<ApiV3CvPortfolio>): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds,
        portfolioList = portfolioApiList
    )
}

/**
 * newEducationList is sent as given and replaces the model's education list. No certificate or
 * portfolio list is passed.
 */
fun DataFullCv.toFullCvRequestEducation(newEducationList: List<ApiV3CvEducation>): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = newEducationList,
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * Replaces the experience list with already converted API entries. The model's experience list
 * is ignored.
 */
fun DataFullCv.toFullCvRequestExperience(newExperienceList: List<ApiV3CvExpierence>): ApiV3CreateCvRequest {
    // This builder turns a null coveringLetter into empty text, while most other builders send
    // null. No certificate or portfolio list is passed.
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter ?: "",
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = newExperienceList,
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = photo,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * Replaces the privacy section with caller-chosen values instead of the model's.
 */
fun DataFullCv.toFullCvRequest(
    isHiddenSurnameData: Int,
    isHiddenBirthdateData: Int,
    isHiddenPersonalData: Int,
    isHiddenProfessionalData: Int,
    visibilityModeData: Int
): ApiV3CreateCvRequest {
    // The four hidden flags are non-null Ints sent as text, for example 0 becomes "0" and 1
    // becomes "1", so these fields always have a value. visibilityModeData is passed as an Int
    // without conversion.
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = "",
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurnameData.toString(),
        isHiddenBirthdate = isHiddenBirthdateData.toString(),
        isHiddenPersonal = isHiddenPersonalData.toString(),
        isHiddenProfessional = isHiddenProfessionalData.toString(),
        photo = photo,
        visibilityMode = visibilityModeData,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * linkCvAvatar replaces photo, so null sends a null photo. Here isMarried is the model's value
 * rendered with toString, not the empty text that most builders send. No certificate or portfolio
 * list is passed.
 */
fun DataFullCv.toFullCvRequestChangeImage(linkCvAvatar: String?): ApiV3CreateCvRequest {
    return ApiV3CreateCvRequest(
        name = name,
        surname = surname,
        secondName = secondName,
        birthDate = birthDate,
        customPosition = customPosition,
        regionId = regionId?.toString(),
        gender = isMale?.toString(),
        isMarried = isMarried.toString(),
        isChildren = isChildren?.toString(),
        citizenshipId = citizenshipId,
        isPermission = isPermission,
        email = email,
        phone = phone,
        skype = "",
        specializationIds = specializationIds?.map { id -> id.toString() },
        desiredSalary = salary?.toString(),
        operatingScheduleIds = operatingScheduleIds,
        isReadyToBusinessTrip = isBusinessTrip?.toString(),
        coveringLetter = coveringLetter,
        offerExperienceYearCount = offerExperienceYearCount,
        offerEducationLevelId = offerEducationId,
        experienceList = experienceList?.map { exp -> exp.toApiV3CvExperience() },
        educationList = educationList?.map { edu -> edu.toApiCvEducation() },
        workSkillList = workSkillList?.map { skill -> skill.name },
        drivingCategoryList = drivingCategoryList,
        isAuto = if (isAuto == true) "1" else "0",
        additionalInfo = additionalInfo,
        languageList = languageList?.map { lang -> lang.toApiV3CvLanguage() },
        isHiddenSurname = isHiddenSurname?.toString(),
        isHiddenBirthdate = isHiddenBirthdate?.toString(),
        isHiddenPersonal = isHiddenPersonal?.toString(),
        isHiddenProfessional = isHiddenProfessional?.toString(),
        photo = linkCvAvatar,
        visibilityMode = visibilityMode,
        workingRegionIds = workingRegionIds,
        metroIds = metroIds
    )
}

/**
 * Builds a flat string map instead of an ApiV3CreateCvRequest, with its own key names such as
 * isMale and salary in place of gender and desiredSalary. Only the id, name parts, birth date,
 * region, gender, email, phone and photo depend on the model or the argument; every other key gets
 * a fixed value.
 */
fun DataFullCv.toFullCvRequestCreateWithImage(linkCvAvatar: String?): HashMap<String, String> {
    // Returned as a mutable map, so the caller can add or overwrite keys before sending.
    val hashMap = HashMap<String, String>()
    // The model's id is rendered with toString and stored under user_id.
    hashMap["user_id"] = id.toString()
    // Null name parts become empty text, so these three keys are always present.
    hashMap["name"] = name ?: ""
    hashMap["surname"] = surname ?: ""
    hashMap["secondName"] = secondName ?: ""
    // A missing or unformattable birth date is left out of the map
    try {
        // The pattern keeps only the date part, for example "2001-05-17".
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // birthDate.time gives the epoch milliseconds as a Long, and DateFormat.format accepts a
        // Number as such a timestamp. When birthDate is null the chain yields null and !! throws
        // NullPointerException, the catch takes it, and the assignment never runs.
        hashMap["birthDate"] = birthDate?.time?.let { formatter.format(it) }!!
    } catch (ex: Exception) {
    }
    // A null regionId falls back to the fixed text "3"; otherwise, for example, 12 becomes "12".
    hashMap["regionId"] = regionId?.toString() ?: "3"
    // A null isMale falls back to "1"; any other value is sent as its toString.
    hashMap["isMale"] = isMale?.toString() ?: "1"
    // Keys from here to isPermission are fixed whatever the model holds: an empty schedule, "0"
    // for isMarried and isChildren, and "1" for isPermission.
    hashMap["operatingScheduleIds"] = ""
    hashMap["isMarried"] = "0"
    hashMap["isChildren"] = "0"
    hashMap["isPermission"] = "1"
    // email and phone use a plain toString instead of the ?: "" fallback that the name parts use.
    hashMap["email"] = email.toString()
    hashMap["phone"] = phone.toString()
    // Salary and isAuto are always "0" here; the model's salary and isAuto are not read.
    hashMap["salary"] = "0"
    hashMap["isAuto"] = "0"
    // The surname, birth date and personal section are sent as not hidden ("0") and the
    // professional section as hidden ("1"), whatever the model's flags say.
    hashMap["isHiddenSurname"] = "0"
    hashMap["isHiddenBirthdate"] = "0"
    hashMap["isHiddenPersonal"] = "0"
    hashMap["isHiddenProfessional"] = "1"
    // A null avatar link is sent as empty text, so the photo key is always present.
    hashMap["photo"] = linkCvAvatar ?: ""
    // visibilityMode is always "1"; the model's visibilityMode is not read.
    hashMap["visibilityMode"] = "1"

    // The map may lack birthDate but has every other key set above.
    return hashMap
}
