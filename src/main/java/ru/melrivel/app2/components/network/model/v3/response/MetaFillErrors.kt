/*
 * Holds experience errors as a list of string-to-string maps, empty by default.
 */
package ru.melrivel.app2.components.network.model.v3.response

import com.google.gson.annotations.SerializedName
import java.util.HashMap

class MetaFillErrors(
    @SerializedName("experienceList")
    val experienceList: List<HashMap<String, String>>? = emptyList()
)
