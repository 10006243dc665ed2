/*
 * Reads an Android system property by reflection and returns it as a channel id, or null when it
 * cannot be read or is empty.
 */
package ru.melrivel.app2.shared.repository.honor

import android.annotation.SuppressLint

class HonorRepositoryImpl : HonorChannelRepository {

    @SuppressLint("PrivateApi")
    override fun provideChannelId(key: String): String? {
        return try {
            val props = Class.forName("android.os.SystemProperties")
            val get = props.getDeclaredMethod("get", String::class.java)
            get.invoke(props, key) as String
        } catch (exception: Throwable) {
            null
        }.takeIf { it.isNullOrEmpty().not() }
    }

    companion object

}
