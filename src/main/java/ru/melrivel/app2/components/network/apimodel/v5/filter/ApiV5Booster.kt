package ru.melrivel.app2.components.network.apimodel.v5.filter

import com.google.gson.annotations.SerializedName
import preinstall.MapSerializable

/**
 * Дополнительные условия для фильтрации вакансий.
 */
data class ApiV5Booster(
    @SerializedName("min_salary")
    var minSalary: Int? = null,

    @SerializedName("disallow_relocation")
    var disallowRelocation: Boolean = false,

    @SerializedName("has_phone")
    var hasPhone: Boolean = false,

    @SerializedName("is_employers_only")
    var isEmployersOnly: Boolean = false,
    ) : MapSerializable
