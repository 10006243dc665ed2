package ru.melrivel.app2.features.resume.createbysteps

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.melrivel.app2.components.models.profile.DataGender
import ru.melrivel.app2.features.resume.createbysteps.presentation.userinfo.CreateResumeUserInfoState

/**
 * The create-by-steps user info step's check of what is still missing: a phone or an email is one
 * required contact (both are named while neither is given), blank names count as missing.
 */
class UserInfoStepMissingFieldsTest {

    @Test
    fun anEmptyFormMissesEveryRequiredField() {
        assertEquals(
            listOf("name", "surname", "birthday", "phone", "email", "gender", "city", "citizenship"),
            CreateResumeUserInfoState(name = " ").getMissingFields()
        )
    }

    @Test
    fun anEmailAloneIsEnoughContact() {
        val state = CreateResumeUserInfoState(name = "Ivan", surname = "Petrov", birthday = 0L, email = "ivan@example.com", gender = DataGender.values().first())
        assertEquals(listOf("city", "citizenship"), state.getMissingFields())
    }
}
