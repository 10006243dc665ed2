/*
 * Describes the body of a request that creates a CV with an avatar. Every field is a mutable,
 * nullable property that Gson serializes under its SerializedName key. Flags, dates and the user
 * and region ids are strings, while citizenshipId and visibilityMode are the only Int fields.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

/**
 * visibilityMode has no default, so every caller must pass it, even if only as null. When
 * preferableContact is omitted, its default comes from the phone and email arguments given before
 * it: a phone of "123" gives "phone", an email alone gives "email", and neither gives null.
 */
class ApiV3CreateCvLoadAvatarRequest(
    @SerializedName("user_id") var userId: String? = null,

    @SerializedName("name") var name: String? = null,

    @SerializedName("surname") var surname: String? = null,

    @SerializedName("secondName") var secondName: String? = null,

    @SerializedName("birthDate") var birthDate: String? = null,

    @SerializedName("regionId") var regionId: String? = null,

    @SerializedName("isMale") var isMale: String? = null,

    @SerializedName("isMarried") var isMarried: String? = null,

    @SerializedName("isChildren") var isChildren: String? = null,

    @SerializedName("citizenshipId") var citizenshipId: Int? = null,

    @SerializedName("isPermission") var isPermission: String? = null,

    @SerializedName("email") var email: String? = null,

    @SerializedName("phone") var phone: String? = null,

    // По умолчанию предпочитается телефон, затем e-mail
    @SerializedName("preferableContact") var preferableContact: String? =
        if (phone != null) "phone" else if (email != null) "email" else null,

    @SerializedName("salary") var salary: String? = null,

    @SerializedName("isAuto") var isAuto: String? = null,

    @SerializedName("isHiddenSurname") var isHiddenSurname: String? = null,

    @SerializedName("isHiddenBirthdate") var isHiddenBirthdate: String? = null,

    @SerializedName("isHiddenPersonal") var isHiddenPersonal: String? = null,

    @SerializedName("isHiddenProfessional") var isHiddenProfessional: String? = null,

    @SerializedName("photo") var photo: String? = null,

    @SerializedName("visibilityMode") var visibilityMode: Int?
)
