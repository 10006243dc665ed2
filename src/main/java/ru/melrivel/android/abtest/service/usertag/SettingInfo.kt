/*
 * Exposes a user tag array, a mutable request payload and an optional id for a setting source.
 */
package ru.melrivel.android.abtest.service.usertag

import com.google.gson.JsonArray
import ru.melrivel.android.abtest.service.usertag.models.UserTagRequestData

interface SettingInfo {

    val listUserTag: JsonArray

    var requestData: UserTagRequestData

    val melrivelRuId: String?
}
