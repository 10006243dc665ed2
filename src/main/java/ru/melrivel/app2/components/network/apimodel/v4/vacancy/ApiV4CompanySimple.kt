/*
 * Minimal employer model with only an id and a name, each defaulting to null when absent.
 */
package ru.melrivel.app2.components.network.apimodel.v4.vacancy

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

data class ApiV4CompanySimple(
    /**
     * Идентификатор работодателя
     */
    @SerializedName(value = "id")
    var id: Int? = null,

    /**
     * Имя работодателя
     */
    @SerializedName(value = "name")
    var name: String? = null

) : MapSerializable
