/*
 * Maps an ApiV4User to the deprecated DataUser, copying plain fields unchanged and converting
 * phones, photo, region, social accounts and settings through their own toDataModel mappers. Any
 * null nested value stays null instead of becoming an empty list.
 */
package ru.melrivel.app2.components.models

import ru.melrivel.app2.components.network.model.v4.user.ApiV4User

/**
 * The ReplaceWith expression passes these values positionally, so it relies on DataUser keeping
 * its current constructor parameter order.
 */
@Deprecated(
    "Use DataProfile instead",
    replaceWith = ReplaceWith(
        expression = "DataUser(id, firstName, middleName, lastName, " +
            "email, phones?.map { it.toDataModel() }, birthAt, roles, gender, " +
            "photo?.toDataModel(), region?.toDataModel(), socialAccounts?.map { " +
            "it.toDataModel() }, createdAt, lastModifiedAt, lastLoginAt, isBlocked, " +
            "hasResume, settings?.toDataModel())",
        imports = ["ru.melrivel.app2.components.models.DataUser"]
    )
)
fun ApiV4User.toDataModel(): DataUser {
    return DataUser(
        id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        email = email,
        phones = phones?.map { it.toDataModel() },
        birthAt = birthAt,
        roles = roles,
        gender = gender,
        photo = photo?.toDataModel(),
        region = region?.toDataModel(),
        socialAccounts = socialAccounts?.map { it.toDataModel() },
        createdAt = createdAt,
        lastModifiedAt = lastModifiedAt,
        lastLoginAt = lastLoginAt,
        isBlocked = isBlocked,
        hasResume = hasResume,
        settings = settings?.toDataModel()
    )
}
