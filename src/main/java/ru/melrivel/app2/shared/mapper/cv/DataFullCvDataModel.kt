/*
 * Converts CV data between the network's full-CV response, the app's DataFullCv model and the
 * create/update request sent back to the server. Reading goes through ApiV3FullCv.toDataModel,
 * which uses nested mappers for experience, education, languages, certificates, portfolio, work
 * skills and metro stations. Writing goes through the toFullCvRequest family: each variant copies
 * the whole CV into an ApiV3CreateCvRequest and swaps in one edited group of fields from its
 * arguments, so editing one section still sends the rest unchanged. toFullCvRequestCreateWithImage
 * instead builds a flat string map with fixed starting values. The functions keep no state, so
 * call order does not matter.
 */
package ru.melrivel.app2.shared.mapper.cv

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvCertificate
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvEducation
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3CvPortfolio
import ru.melrivel.app2.components.network.apimodel.v3.cv.ApiV3FullCv
import ru.melrivel.app2.components.network.apimodel.v3.request.ApiV3CreateCvRequest
import ru.melrivel.app2.components.network.models.cv.DataCvLanguage
import ru.melrivel.app2.components.network.models.cv.DataCvWorkSkill
import ru.melrivel.app2.components.network.models.cv.DataFullCv
import ru.melrivel.app2.shared.mapper.filter.metrostation.toCvDataModel
import ru.melrivel.app2.shared.mapper.filter.metrostation.toDataModel

/**
 * Copies each meta field in constructor order. The arguments are positional, so this order must
 * match the parameter order of DataCvMeta; swapping two fields of the same type would still
 * compile and would put the values in the wrong place.
 */
fun ApiV3FullCv.Meta.toDataModel() = DataFullCv.DataCvMeta(
        id,
        isDraft,
        isPublished,
        lastModifiedTime,
        lastPublishTime,
        canBeRepublished,
        fillingPercentage
)

/**
 * Builds DataFullCv from positional arguments grouped by the section markers, so their order must
 * match the constructor exactly. The id comes from meta, and meta itself is mapped again as the
 * last argument, so a response without meta gives both a null id and a null meta. The numeric
 * flags isPermission and isAuto become Booleans by comparison with 1: 1 gives true, and any other
 * value gives false. Each list is copied into a new mutable list, so edits in the app do not
 * change the response's own lists, and a null list stays null rather than becoming empty. Metro
 * stations pass through two steps, toDataModel and then toCvDataModel.
 */
fun ApiV3FullCv.toDataModel() = DataFullCv(
//DataCvMeta
        meta?.id,
//DataCvPersonalData
        name,
        secondName,
        surname,
        isMale,
        isMarried,
        birthDate,
        citizenshipId,
        isPermission == 1,
        regionId,
        metroIds?.toMutableList(),
        isChildren,
        email,
//DataCvDesiredJob
        customPosition,
        specializationIds?.toMutableList(),
        salary,
        operatingScheduleIds?.toMutableList(),
        isBusinessTrip,
        workingRegionIds?.toMutableList(),
        coveringLetter,
        offerExperienceYearCount,
        offerEducationId,
//DataCvWorkSkill
        drivingCategoryList?.toMutableList(),
        isAuto == 1,
        additionalInfo,
//DataCvPrivacy
        isHiddenSurname,
        isHiddenBirthdate,
        isHiddenPersonal,
        isHiddenProfessional,
        visibilityMode,
        phone,

// Experience data
        experienceList?.map { it.toDataModel() }?.toMutableList(),
// Education  data
        educationList?.map { it.toDataModel() }?.toMutableList(),
// Language data
        languageList?.map { it.toDataModel() }?.toMutableList(),
//Certificate data
        certificateList?.map { it.toDataModel() }?.toMutableList(),
// Portfolio data
        portfolioList?.map { it.toDataModel() }?.toMutableList(),
        photo,
        workSkillList?.map { it.toDataModel() }?.toMutableList(),
        metroList?.map { it.toDataModel().toCvDataModel() }?.toMutableList(),
// Meta data
        meta?.toDataModel()
)

/**
 * Sends the CV with the four privacy flags and the visibility mode taken from the arguments
 * instead of the stored values. In order, min, max, minProbationTime and rate fill
 * isHiddenSurname, isHiddenBirthdate, isHiddenPersonal and isHiddenProfessional as decimal text,
 * and typeData becomes visibilityMode. For example, min = 1 and max = 0 give isHiddenSurname "1"
 * and isHiddenBirthdate "0". This variant does not pass certificates or portfolio.
 */
fun DataFullCv.toFullCvRequest(
        min: Int,
        max: Int,
        minProbationTime: Int,
        rate: Int,
        typeData: Int
): ApiV3CreateCvRequest {
        // These rules apply to this builder and to the others below. Nullable numbers go through
        // ?.toString(), so null stays null rather than becoming text. Specialization ids become
        // strings, while schedule, working-region and metro ids are passed as they are. Work
        // skills are reduced to their names, and mapNotNull drops any skill whose name is null.
        // isAuto is "1" only when the stored flag is true, so false and null both send "0".
        // isMarried is sent as null.
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = min.toString(),
                isHiddenBirthdate = max.toString(),
                isHiddenPersonal = minProbationTime.toString(),
                isHiddenProfessional = rate.toString(),
                photo = photo,
                visibilityMode = typeData,
                workingRegionIds = workingRegionIds,
                metroIds = metroIds
        )
}

/**
 * Uses the same full mapping, except that additionalInfo comes from the argument. The parameter
 * shadows the CV's property of the same name, so the stored value is never read here, and passing
 * null sends null. Privacy flags and visibility mode come from the stored CV.
 */
fun DataFullCv.toFullCvRequest(
        additionalInfo: String?
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Replaces the work skills with cvWorkSkill, again keeping only skills that have a name. Unlike
 * the two builders above, it also sends certificateList and portfolioList from the CV, converting
 * each item with its own mapper. An empty cvWorkSkill sends an empty list, whereas the stored-list
 * variants send null when the CV has no skill list.
 */
fun DataFullCv.toFullCvRequest(
        cvWorkSkill: List<DataCvWorkSkill>
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = cvWorkSkill.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                certificateList = certificateList?.map { it.toApiV3CvCertificate() },
                portfolioList = portfolioList?.map { it.toApiV3CvPortfolio() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Replaces the driving categories with valueDriving and the car flag with auto. An auto of true
 * sends "1", and false or null sends "0". The stored drivingCategoryList and isAuto are not read.
 */
fun DataFullCv.toFullCvRequest(
        valueDriving: MutableList<String>,
        auto: Boolean?
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = valueDriving,
                isAuto = if (auto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Sends certificates exactly as given, already in API form, as the whole certificate list of the
 * request rather than as an addition to the stored one. Portfolio items are converted from the CV.
 */
fun DataFullCv.toFullCvRequestCertificates(
        certificates: MutableList<ApiV3CvCertificate>
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds,
                certificateList = certificates,
                portfolioList = portfolioList?.map { it.toApiV3CvPortfolio() }
        )
}

/**
 * Replaces the photo with file, including when file is null. Besides toFullCvRequestPersonalData,
 * this is the only builder that sends isMarried. It uses plain toString without a safe call, so a
 * null isMarried is sent as the text "null". Certificates and portfolio are not passed.
 */
fun DataFullCv.toFullCvRequestChangeImage(
        file: String?
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = isMarried.toString(),
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = file,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Builds a flat string map for creating a CV together with a photo. Only the id, the names, the
 * birth date, region, gender, email and phone come from the CV. Every other entry is a fixed
 * starting value, and lists such as experience or education are not included. The map is typed
 * String to String, so no entry can hold null.
 */
fun DataFullCv.toFullCvRequestCreateWithImage(
        file: String?
): HashMap<String, String> {
        val create = HashMap<String, String>()
        // id.toString() has no safe call, so a CV without an id is sent with user_id "null".
        create.put("user_id", this.id.toString())
        // Missing names are sent as empty strings, so these keys are always present.
        create.put("name", this.name ?: "")
        create.put("surname", this.surname ?: "")
        create.put("secondName", this.secondName ?: "")
        // birthDate is left out when it is missing or cannot be formatted
        try {
                // The formatted date has the form "1990-05-17". A new formatter is made on each
                // call, so no instance is shared between threads.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                // birthDate?.time gives the epoch milliseconds as a Long, which
                // SimpleDateFormat.format accepts as a Number. A null reaches format as null and
                // throws IllegalArgumentException, and the empty catch below swallows it, so no
                // birthDate key is added.
                create.put("birthDate", sdf.format(birthDate?.time))
        } catch(e: Exception) {}

        // The region and gender fall back to "3" and "1" only when the CV has no value. A stored
        // regionId of 42, for example, is sent as "42".
        create.put("regionId", regionId?.toString()?: "3")
        create.put("isMale", isMale?.toString() ?: "1")
        // From here on, most entries ignore the CV: an empty schedule list, zero salary, every
        // hidden flag off except isHiddenProfessional, and visibilityMode "1".
        create.put("operatingScheduleIds", "")
        create.put("isMarried", "0")
        create.put("isChildren", "0")
        create.put("isPermission", "1")
        // Like user_id, email and phone use plain toString, so a missing value is sent as the text
        // "null" rather than left out.
        create.put("email", email.toString())
        create.put("phone", phone.toString())
        create.put("salary", "0")
        create.put("isAuto", "0")
        create.put("isHiddenSurname", "0")
        create.put("isHiddenBirthdate", "0")
        create.put("isHiddenPersonal", "0")
        create.put("isHiddenProfessional", "1")
        // A null file sends an empty photo string instead of dropping the key.
        create.put("photo", file ?: "")
        create.put("visibilityMode", "1")

        // A new map is built on each call, so the caller may add or change entries without
        // affecting other calls.
        return create
}

/**
 * Sends newEducationList as given, already in API form, in place of the CV's education.
 * Experience, languages and the other sections come from the CV, and certificates and portfolio
 * are not passed.
 */
fun DataFullCv.toFullCvRequestEducation(
        newEducationList: MutableList<ApiV3CvEducation>
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = newEducationList,
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Takes no arguments, so any experience edits must already be in the CV's experienceList when this
 * is called. Unlike the other builders, it sends a null coveringLetter as an empty string.
 */
fun DataFullCv.toFullCvRequestExperience(): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter ?: "",
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Replaces the desired-job section: position, specializations, salary, experience years, working
 * regions, business trip, schedules and covering letter all come from the arguments. These
 * parameters shadow the CV's properties of the same names, so the bare names in the body read the
 * arguments. metroIds and visibilityMode use this. to reach the stored values. The language list
 * is taken from the CV unchanged. businessTrip sends "1" or "0", whereas the other builders send
 * the stored flag through toString.
 */
fun DataFullCv.toFullCvRequestLanguages(
        customPosition: String?,
        specializationIds: MutableList<Int>?,
        salary: Int?,
        offerExperienceYearCount: Int?,
        workingRegionIds: MutableList<Int>?,
        businessTrip: Boolean,
        operatingScheduleIds: MutableList<Int>?,
        coveringLetter: String?
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = if (businessTrip) "1" else "0",
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Replaces the language list with languages, converting each entry. The parameter is non-null, so
 * an empty list sends an empty language list rather than null.
 */
fun DataFullCv.toFullCvRequestLanguages(
        languages: List<DataCvLanguage>
): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languages.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = this.visibilityMode,
                workingRegionIds = this.workingRegionIds,
                metroIds = this.metroIds
        )
}

/**
 * Replaces the personal-data section: names, phone, email, birth date, region, metro, citizenship,
 * permission and the three family flags. lastName fills surname, firstName fills name and
 * middleName fills secondName. male, married and children become "1" or "0". phone, email,
 * birthDate and citizenshipId shadow the CV's own properties, so those bare names in the body read
 * the arguments. A null selectedRegion sends a null regionId.
 */
fun DataFullCv.toFullCvRequestPersonalData(
        lastName: String,
        firstName: String,
        middleName: String,
        phone: String?,
        email: String?,
        male: Boolean,
        married: Boolean,
        children: Boolean,
        birthDate: Date?,
        selectedMetro: MutableList<Int>?,
        selectedRegion: Int?,
        citizenshipId: Int?,
        permission: Boolean
): ApiV3CreateCvRequest {
        // Every field outside the personal section, including the photo and privacy flags, still
        // comes from the stored CV.
        return ApiV3CreateCvRequest(name = firstName,
                surname = lastName,
                secondName = middleName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = selectedRegion?.toString(),
                isMale = if (male) "1" else "0",
                isMarried = if (married) "1" else "0",
                isChildren = if (children) "1" else "0",
                citizenshipId = citizenshipId,
                isPermission = permission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = visibilityMode,
                workingRegionIds = workingRegionIds,
                metroIds = selectedMetro
        )
}

/**
 * Sends portfolioApiList as given in place of the CV's portfolio. Certificates are not passed in
 * this variant, and every other field comes from the CV through the shared mapping rules.
 */
fun DataFullCv.toFullCvRequestPortfolio(portfolioApiList: List<ApiV3CvPortfolio>): ApiV3CreateCvRequest {
        return ApiV3CreateCvRequest(name = name,
                surname = surname,
                secondName = secondName,
                birthDate = birthDate,
                customPosition = customPosition,
                regionId = regionId?.toString(),
                isMale = isMale?.toString(),
                isMarried = null,
                isChildren = isChildren?.toString(),
                citizenshipId = citizenshipId,
                isPermission = isPermission,
                email = email,
                phone = phone,
                salary = salary?.toString(),
                specializationIds = specializationIds?.toList()?.map { it.toString() },
                operatingScheduleIds = operatingScheduleIds,
                isBusinessTrip = isBusinessTrip?.toString(),
                coveringLetter = coveringLetter,
                offerExperienceYearCount = offerExperienceYearCount,
                offerEducationId = offerEducationId,
                experienceList = experienceList?.map { it.toApiV3CvExperience() },
                educationList = educationList?.toList()?.map { it.toApiCvEducation() },
                workSkillList = workSkillList?.mapNotNull { it.name },
                drivingCategoryList = drivingCategoryList,
                isAuto = if (this.isAuto == true) "1" else "0",
                additionalInfo = additionalInfo,
                languageList = languageList?.map { it.toApiV3CvLanguage() },
                isHiddenSurname = isHiddenSurname?.toString(),
                isHiddenBirthdate = isHiddenBirthdate?.toString(),
                isHiddenPersonal = isHiddenPersonal?.toString(),
                isHiddenProfessional = isHiddenProfessional?.toString(),
                photo = photo,
                visibilityMode = visibilityMode,
                workingRegionIds = workingRegionIds,
                metroIds = this.metroIds,
                portfolioList = portfolioApiList
        )
}
