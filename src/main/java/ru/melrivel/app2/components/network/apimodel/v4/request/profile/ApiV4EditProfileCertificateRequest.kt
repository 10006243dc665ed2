/*
 * Gson request body that wraps one ApiV4EditDiploma under the JSON key certificate.
 */
package ru.melrivel.app2.components.network.apimodel.v4.request.profile

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.components.network.apimodel.v4.resume.editparts.ApiV4EditDiploma

class ApiV4EditProfileCertificateRequest (
    @SerializedName("certificate")
    val certificate: ApiV4EditDiploma
)
