/*
 * Gson body holding only an integer user id, sent under key user_id.
 */
package ru.melrivel.app2.components.network.model.v3.request

import com.google.gson.annotations.SerializedName

class ApiV3CvsListRequest(@SerializedName("user_id") val userId: Int)
