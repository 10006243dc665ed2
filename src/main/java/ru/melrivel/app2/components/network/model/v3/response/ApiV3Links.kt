/*
 * Carries the next and last page references of a paged response.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName

class ApiV3Links(

    @SerializedName("nextPage")
    var nextPage: String? = null,

    @SerializedName("lastPage")
    var lastPage: String? = null
)
