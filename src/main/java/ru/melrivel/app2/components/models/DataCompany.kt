/*
 * Company as the app holds it; only id and name are required, so a sparse source can leave every
 * other field at its default.
 */
package ru.melrivel.app2.components.models

data class DataCompany(
    val contactInfo: DataCompanyContactInfo? = null,
    val descriptionList: List<DataCompanyDescription>? = null,
    val descriptionShort: String? = null,
    val galleryList: List<DataGalleryItem>? = null,
    val id: Int,
    val logoUrl: String? = null,
    val name: String,
    val offerBranchList: List<DataCompanyField>? = null,
    val vacancyCount: Int = 0
)
