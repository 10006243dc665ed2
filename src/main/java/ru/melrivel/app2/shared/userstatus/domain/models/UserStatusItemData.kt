package ru.melrivel.app2.shared.userstatus.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель данных, описывающая элемент списка статусов пользователя.
 *
 * @param id идентификатор элемента.
 * @param title Заголовок.
 * @param description Описание.
 * [itemId] is the list row's id (the status id).
 */
@Parcelize
data class UserStatusItemData(val id: Int, val title: String, val description: String) : Parcelable {
    val itemId: Long get() = id.toLong()
}
