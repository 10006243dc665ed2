package ru.melrivel.app2.shared.userstatus.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Модель данных, описывающая элемент списка статусов пользователя.
 *
 * @param id идентификатор элемента.
 * @param title Заголовок.
 * @param description Описание.
 */
@Parcelize
data class UserStatusItemData(val id: Int, val title: String, val description: String) : Parcelable
