/*
 * Reads an Android system property by calling android.os.SystemProperties.get through reflection.
 * Any failure yields null.
 */
package app.system

import android.annotation.SuppressLint

class SystemPropertyReader : DataDependency {

    @SuppressLint("PrivateApi")
    override fun transform(key: String): String? {
        val value = runCatching {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            systemPropertiesClass.getDeclaredMethod("get", String::class.java)
                .invoke(systemPropertiesClass, key) as String
        }.getOrNull()

        // An empty value is treated the same as an absent property.
        if (value.isNullOrEmpty()) {
            return null
        }
        return value
    }

}
