package ru.melrivel.app2.components.network.apimodel.v3.request

import com.google.gson.annotations.SerializedName

/**
 * Модель запроса добавления в избранное
 * @param userId идентификатор пользователя
 */
class ApiV3AddFavoriteRequest(@SerializedName("user_id") val userId: Int)
