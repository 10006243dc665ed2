/*
 * Checks MessageData.toAnalyticParams: type, id, variant and scheduled come from the
 * additionalInfo JSON, and platform is always Android.
 */
package ru.melrivel.app2.extension

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.services.push.MessageData

/** Push analytics parameters: every key present, values from the push's additionalInfo JSON. */
class PushAnalyticParamsTest {

    @Test
    fun valuesComeFromAdditionalInfoAndMissingOnesBecomeEmpty() {
        // variant and scheduled are absent from this JSON, so they come out as empty strings.
        val push = MessageData(mapOf("additionalInfo" to """{"type":"vacancy","id":"42"}"""))
        assertEquals(
            mapOf("type" to "vacancy", "id" to "42", "variant" to "", "scheduled" to "", "platform" to "Android"),
            push.toAnalyticParams()
        )

        // Without an additionalInfo key, every value taken from the JSON is empty.
        val noInfo = MessageData(mapOf("title" to "t"))
        assertEquals(
            mapOf("type" to "", "id" to "", "variant" to "", "scheduled" to "", "platform" to "Android"),
            noInfo.toAnalyticParams()
        )
    }
}
