/*
 * Checks the v3 phone mapping in three cases: a ready full number, a number built from its parts,
 * and one with a part missing.
 */
package ru.melrivel.app2.shared.mapper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.melrivel.app2.components.network.apimodel.v3.response.ApiV3Phone
import ru.melrivel.app2.shared.mapper.phone.toDataModel

/** How a v3 phone becomes the number the vacancy card dials. */
class PhoneMapperTest {

    @Test
    fun fullNumberWinsElsePartsAreJoinedElseNoNumber() {
        // The given full number is kept as is, even though the parts would build a different one.
        assertEquals("+7 495 000", ApiV3Phone(code = "495", countryCode = "7", number = "1", fullNumber = "+7 495 000").toDataModel().fullNumber)

        val assembled = ApiV3Phone(code = "495", countryCode = "7", comment = "hr", number = "1234567").toDataModel()
        assertEquals("+74951234567", assembled.fullNumber)
        assertEquals("hr", assembled.comment)

        assertNull(ApiV3Phone(code = "495", number = "1234567").toDataModel().fullNumber)
    }
}
