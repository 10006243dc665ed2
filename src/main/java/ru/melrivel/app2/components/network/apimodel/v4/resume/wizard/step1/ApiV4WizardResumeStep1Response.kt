/*
 * Gson-read response whose fields are all nullable, so JSON keys that are absent stay null;
 * full_name and birth_at map to fullName and birthAt.
 */
package ru.melrivel.app2.components.network.apimodel.v4.resume.wizard.step1

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.response.ApiV4Region

data class ApiV4WizardResumeStep1Response(
    val phone: String?,
    val email: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("birth_at") val birthAt: String?,
    val region: ApiV4Region?,
    val position: String?
)
