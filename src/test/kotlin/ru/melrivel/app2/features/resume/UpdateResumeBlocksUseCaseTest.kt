/*
 * Checks which repository writes UpdateResumeBlocksUseCase makes for a given Resume. A reflective
 * proxy stands in for the repository and records each call without storing anything. Every test
 * runs the use case once through update and then reads the calls list: the order of method names
 * for the empty resume, and the first argument of each call for the filled one.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.resume.Certificate
import ru.melrivel.app2.components.models.resume.DriverLicense
import ru.melrivel.app2.components.models.resume.Resume
import ru.melrivel.app2.components.models.resume.ResumeDriverLicenceData
import ru.melrivel.app2.features.resume.create.domain.entity.file.ResumeDiploma
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase

/** Which blocks of a loaded resume the create/edit feature stores locally. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateResumeBlocksUseCaseTest {

    /**
     * Each repository call in the order made, as the method name paired with its first argument,
     * or null when the method takes no arguments.
     */
    private val calls = mutableListOf<Pair<String, Any?>>()

    /**
     * A java.lang.reflect.Proxy implements the repository interface, and its handler records the
     * call and answers null for every method.
     */
    private val repository = Proxy.newProxyInstance(
        ResumeDataRepository::class.java.classLoader,
        arrayOf(ResumeDataRepository::class.java)
    ) { _, method, args ->
        calls += method.name to args?.firstOrNull()
        null
    } as ResumeDataRepository

    /**
     * Builds a new use case for each call, with a real PhoneNumberUtil created from the
     * Robolectric application, and invokes it on the resume.
     */
    private fun update(resume: Resume) =
        UpdateResumeBlocksUseCase(repository, PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication()))(resume)

    @Test
    fun emptyResumeStoresOnlyTheSettings() {
        update(Resume())
        // Exactly one call is expected, so every other block of a default Resume is skipped.
        assertEquals(listOf("updateSetting"), calls.map { it.first })
    }

    @Test
    fun filledBlocksAreStoredWithListIndicesAndCarFlag() {
        update(
            Resume(
                firstName = "Ivan",
                position = "Cook",
                certificates = listOf(Certificate(7, "A", 2020, null, null), Certificate(9, "B", 2021, null, null)),
                driverLicences = listOf(DriverLicense(1, "B", null)),
            )
        )
        // toMap keeps the last argument when a method name repeats, so each name maps to its final
        // call.
        val byName = calls.toMap()
        assertEquals("Ivan", byName["updateUserName"])
        assertEquals("Cook", byName["updateUserPosition"])
        assertFalse("wish work with a position is stored", "updateWishWork" !in byName)
        @Suppress("UNCHECKED_CAST")
        val diplomas = byName["updateDiplomas"] as List<ResumeDiploma>
        // Diploma ids are the list positions while the certificates keep their own ids:
        // certificates 7 and 9 become the pairs 0 to 7 and 1 to 9.
        assertEquals(listOf(0 to 7, 1 to 9), diplomas.map { it.id to it.certificate.id })
        val licences = byName["updateDriverLicense"] as ResumeDriverLicenceData
        assertEquals(false, licences.isValid)
        assertEquals(listOf("B"), licences.driverLicenses?.map { it.name })
    }
}
