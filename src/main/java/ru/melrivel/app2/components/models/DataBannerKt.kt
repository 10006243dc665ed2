/*
 * Converts the network banner response into the app's banner model.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.employmentcenter.ApiV4EmploymentCenterBannerResponse

/**
 * Field-for-field copy; absent fields stay null.
 */
fun ApiV4EmploymentCenterBannerResponse.toDataModel(): DataBanner {
    // An absent image stays null rather than becoming an image with a null URL.
    return DataBanner(
        title = title,
        text = text,
        image = image?.let { DataImageBanner(it.url) },
        androidWindowsId = androidWindowsId
    )
}
