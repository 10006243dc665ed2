/*
 * Holds a company record where only id, vacancyCount and descriptionShort are non-nullable;
 * contact info, name, logo and lists may be null.
 */
package ru.melrivel.app2.components.network.model.v3.response

data class ApiV3Company(
    val contactInfo: ApiV3CompanyContactInfo?,
    val descriptionList: List<ApiV3CompanyDescription>?,
    val descriptionShort: String,
    val galleryList: List<ApiV3GalleryItem>?,
    val id: Int,
    val logoUrl: String?,
    val name: String?,
    val offerBranchList: List<ApiV3CompanyField>?,
    val vacancyCount: Int
)
