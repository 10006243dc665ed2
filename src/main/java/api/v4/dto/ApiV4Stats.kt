/*
 * Carries company statistics decoded by Gson, with counters and rates held as Int and descriptive
 * or risk values held as nullable String.
 */
package api.v4.dto

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the property names, decide which JSON key each field reads. The Int
 * and Boolean fields are non-null with no defaults, so a missing key surfaces as 0 or false rather
 * than null.
 */
data class ApiV4Stats(
    @SerializedName("id") val id: Int,
    @SerializedName("company_id") val companyId: Int,
    @SerializedName("responce_frequency") val responceFrequency: Int,
    @SerializedName("responce_time") val responceTime: Int,
    @SerializedName("vacancies_count") val vacanciesCount: Int,
    @SerializedName("vacancy_lifetime") val vacancyLifetime: String?,
    @SerializedName("mans_rate") val mansRate: Int,
    @SerializedName("womens_rate") val womensRate: Int,
    @SerializedName("stuff_middle_age") val stuffMiddleAge: String?,
    @SerializedName("stuff_history") val stuffHistory: String?,
    @SerializedName("stuff_turnover") val stuffTurnover: Int,
    @SerializedName("revenue") val revenue: Int,
    @SerializedName("is_verified") val isVerified: Boolean,
    @SerializedName("risk_dishonesty") val riskDishonesty: String?,
    @SerializedName("risk_financial") val riskFinancial: String?,
    @SerializedName("risk_legal") val riskLegal: String?,
    @SerializedName("profit_by_year") val profitByYear: Int,
    @SerializedName("authorized_capital") val authorizedCapital: Int,
)
