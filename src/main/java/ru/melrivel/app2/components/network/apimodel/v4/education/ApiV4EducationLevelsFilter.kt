/*
 * Filter object that sends a single boolean under is_base for education level queries.
 */
package ru.melrivel.app2.components.network.apimodel.v4.education

import com.google.gson.annotations.SerializedName

data class ApiV4EducationLevelsFilter(
    @SerializedName("is_base") val isBase: Boolean
)
