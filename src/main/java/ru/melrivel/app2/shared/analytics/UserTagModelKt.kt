/*
 * Copies id, addDate and name from UserTagModelStorage into an analytics UserTagModel.
 */
@file:JvmName("UserTagModelKt")

package ru.melrivel.app2.shared.analytics

import ru.melrivel.app2.components.storage.data.datasource.UserTagModelStorage

fun UserTagModelStorage.toModel() = UserTagModel(id, addDate, name)
