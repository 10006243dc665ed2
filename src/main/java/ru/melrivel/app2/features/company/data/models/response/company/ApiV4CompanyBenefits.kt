/*
 * Gson model of one employer benefit, with a mapper into the domain CompanyBenefit entity.
 */
package ru.melrivel.app2.features.company.data.models.response.company

import com.google.gson.annotations.SerializedName
import ru.melrivel.app2.features.company.domain.entity.company.CompanyBenefit

/**
 *  Блок с преимуществами работодателя.
 * */
data class ApiV4CompanyBenefits(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon_path")
    val iconPath: String?,
)

fun ApiV4CompanyBenefits.toEntity(): CompanyBenefit? {
    /**
     * Name is the only required field: when it is null the elvis returns null from the whole
     * mapper, so no entity is built.
     */
    return CompanyBenefit(
        id = this.id,
        name = this.name ?: return null,
        description = this.description,
        iconPath = this.iconPath
    )
}
