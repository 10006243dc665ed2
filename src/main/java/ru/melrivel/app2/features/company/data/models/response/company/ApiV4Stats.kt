/*
 * Holds a company's statistics as Gson reads them from JSON: response figures, vacancy counts,
 * staff gender rates and turnover, revenue, profit, capital, three risk ratings and a verified
 * flag. Numbers and the flag are non-null primitives, while lifetime, ages, history and risks are
 * nullable strings.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName

data class ApiV4Stats(
    @SerializedName(value = "id")
    val id: Int,
    @SerializedName(value = "company_id")
    val companyId: Int,
    @SerializedName(value = "responce_frequency")
    val responceFrequency: Int,
    @SerializedName(value = "responce_time")
    val responceTime: Int,
    @SerializedName(value = "vacancies_count")
    val vacanciesCount: Int,
    @SerializedName(value = "vacancy_lifetime")
    val vacancyLifetime: String?,
    @SerializedName(value = "mans_rate")
    val mansRate: Int,
    @SerializedName(value = "womens_rate")
    val womensRate: Int,
    @SerializedName(value = "stuff_middle_age")
    val stuffMiddleAge: String?,
    @SerializedName(value = "stuff_history")
    val stuffHistory: String?,
    @SerializedName(value = "stuff_turnover")
    val stuffTurnover: Int,
    @SerializedName(value = "revenue")
    val revenue: Int,
    @SerializedName(value = "is_verified")
    val isVerified: Boolean,
    @SerializedName(value = "risk_dishonesty")
    val riskDishonesty: String?,
    @SerializedName(value = "risk_financial")
    val riskFinancial: String?,
    @SerializedName(value = "risk_legal")
    val riskLegal: String?,
    @SerializedName(value = "profit_by_year")
    val profitByYear: Int,
    @SerializedName(value = "authorized_capital")
    val authorizedCapital: Int
)
