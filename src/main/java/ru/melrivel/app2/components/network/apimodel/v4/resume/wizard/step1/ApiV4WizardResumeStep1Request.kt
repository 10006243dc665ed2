/*
 * Gson-serialized body whose fullName and vacancyId are sent as full_name and vacancy_id; only
 * fullName is non-null.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1

import com.google.gson.annotations.SerializedName

data class ApiV4WizardResumeStep1Request(
    val phone: String?,
    val email: String?,
    @SerializedName("full_name") val fullName: String,
    @SerializedName("vacancy_id") val vacancyId: Int?
)
