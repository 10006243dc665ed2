/*
 * Stubs the package name and the property lookup, then checks that readChannel returns the
 * lookup's value after asking for exactly one key.
 */
package app.channel

import app.platform.CacheDependency
import app.system.DataDependency
import org.junit.Assert.assertEquals
import org.junit.Test

/** ChannelProperty: the install channel is the property "ro.channel." + the app's package name. */
class ChannelPropertyTest {

    @Test
    fun readsChannelPropertyOfThePackage() {
        val asked = mutableListOf<String>()
        val property = ChannelProperty(
            object : CacheDependency {
                override fun getPackageName(): String = "ru.melrivel.app2"
            },
            object : DataDependency {
                // Records each key asked for and answers only the expected one, so any other key
                // gives null and fails the first assertion.
                override fun transform(provider: String): String? {
                    asked += provider
                    return if (provider == "ro.channel.ru.melrivel.app2") "store" else null
                }
            }
        )

        assertEquals("store", property.readChannel())
        assertEquals(listOf("ro.channel.ru.melrivel.app2"), asked)
    }
}
