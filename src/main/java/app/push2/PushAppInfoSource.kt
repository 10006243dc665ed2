/*
 * Contract for fetching, sending and reading back a list of push AppInfo records.
 */
package app.push2

import com.vk.push.common.AppInfo

interface PushAppInfoSource {

    suspend fun fetchAppInfos()

    suspend fun sendAppInfos()

    fun getAppInfos(): List<AppInfo>
}
