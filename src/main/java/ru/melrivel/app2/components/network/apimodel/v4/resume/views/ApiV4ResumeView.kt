/*
 * Gson-mapped single view entry in which all three fields are nullable, so view_date, is_new and
 * company may each be absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.views

import com.google.gson.annotations.SerializedName

data class ApiV4ResumeView(
    @field:SerializedName("view_date")
    val viewDate: String?,
    @field:SerializedName("is_new")
    val isNew: Boolean?,
    @field:SerializedName("company")
    val company: ApiV4ResumeViewsCompany?
)
