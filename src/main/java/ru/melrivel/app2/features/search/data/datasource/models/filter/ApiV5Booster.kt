/*
 * Gson model of search booster options under snake_case keys; a default instance has no minimum
 * salary and all three flags false, and it doubles as an analytics model.
 */
package ru.melrivel.app2.features.search.data.datasource.models.filter

import com.google.gson.annotations.SerializedName

import ru.melrivel.android.analytics.models.AnalyticsModel

data class ApiV5Booster(
    @SerializedName("min_salary") var minSalary: Int? = null,
    @SerializedName("disallow_relocation") var disallowRelocation: Boolean = false,
    @SerializedName("has_phone") var hasPhone: Boolean = false,
    @SerializedName("is_employers_only") var isEmployersOnly: Boolean = false,
) : AnalyticsModel
