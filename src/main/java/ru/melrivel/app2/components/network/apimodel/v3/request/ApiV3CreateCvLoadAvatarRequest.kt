package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName

/**
 * Create CV request
 */
class ApiV3CreateCvLoadAvatarRequest(
  @SerializedName("user_id")
  var userId: String? = null,

  @SerializedName("name")
  var name: String? = null,

  @SerializedName("surname")
  var surname: String? = null,

  @SerializedName("secondName")
  var secondName: String? = null,

  @SerializedName("birthDate")
  var birthDate: String? = null,

  @SerializedName("regionId")
  var regionId: String? = null,

  @SerializedName("isMale")
  var isMale: String? = null,

  @SerializedName("isMarried")
  var isMarried: String? = null,

  @SerializedName("isChildren")
  var isChildren: String? = null,

  @SerializedName("citizenshipId")
  var citizenshipId: Int? = null,

  @SerializedName("isPermission")
  var isPermission: String? = null,

  @SerializedName("email")
  var email: String? = null,

  @SerializedName("phone")
  var phone: String? = null,

  @SerializedName("preferableContact")
  var preferableContact: String? = if (phone != null) "phone" else if (email != null) "email" else null,

  @SerializedName("salary")
  var salary: String? = null,

  @SerializedName("isAuto")
  var isAuto: String? = null,

  @SerializedName("isHiddenSurname")
  var isHiddenSurname: String? = null,

  @SerializedName("isHiddenBirthdate")
  var isHiddenBirthdate: String? = null,

  @SerializedName("isHiddenPersonal")
  var isHiddenPersonal: String? = null,

  @SerializedName("isHiddenProfessional")
  var isHiddenProfessional: String? = null,

  @SerializedName("photo")
  var photo: String? = null,

  @SerializedName("visibilityMode")
  var visibilityMode: Int?
)
