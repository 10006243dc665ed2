/*
 * Builds SettingFragmentViewModelImpl three times over the same proxy wiring and checks which
 * source fills its starting visibility and hidden flags. The data proxy answers only
 * getSettingData, with the given settings or null; every other proxy returns null for every call.
 * The three cases are settings alone, a SavedStateHandle whose visibility must win over the
 * settings, and no settings at all, which must give the defaults.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.soltara.ResumeWizardView
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import holders.ResumeDependencyHolder
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.melrivel.app2.components.models.resume.ResumeSettingData
import ru.melrivel.app2.components.models.resume.VisibilitySetting
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeDataRepository
import ru.melrivel.app2.features.resume.create.domain.repository.ResumeRepository
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.presentation.setting.SettingFragmentViewModelImpl
import ru.melrivel.app2.shared.analytics.AnalyticWrapper

/** The settings form opens with the resume's settings, saved state wins over them, and without settings it is visible to all with nothing hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResumeSettingViewModelTest {

    /**
     * Stops the global Koin context after each test.
     */
    @After
    fun tearDown() {
        org.koin.core.context.stopKoin()
    }

    /**
     * This helper passes only the method name to answer and drops the arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Wires the view model with handle and a repository whose getSettingData returns settings. The
     * save scenario is built, but no test here triggers a save.
     */
    private fun viewModel(handle: SavedStateHandle, settings: ResumeSettingData?): SettingFragmentViewModelImpl {
        val data = fake<ResumeDataRepository> { if (it == "getSettingData") settings else null }
        val api = fake<ResumeRepository> { null }
        val save = UpdateOrCreateScenario(
            SubscribeOnResumeIdUseCase(data),
            SetResumeIdUseCase(data),
            UpdateResumeBlocksUseCase(data, PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication())),
            CreateResumeUseCase(api, fake<AnalyticWrapper> { null }, "screen"),
            UpdateResumeUseCase(api),
        )
        // Only getSettingData of the data proxy returns a non-null value, so settings can reach
        // the view model only through that call or through handle.
        return SettingFragmentViewModelImpl(handle, "EDIT-RESUME-FORM-ACCESS-SETTINGS", ResumeDependencyHolder(data), save, fake<ResumeWizardView> { null })
    }

    @Test
    fun formStartsFromResumeSettingsSavedStateOrDefaults() {
        // The flags are mixed true and false, so each view-model field can be matched to exactly
        // one source flag.
        val settings = ResumeSettingData(
            visibility = VisibilitySetting.REGISTERED,
            isHiddenSurname = true,
            isHiddenBirthdate = false,
            isHiddenPersonal = true,
            isHiddenLastWorkplace = false,
        )
        val fromSettings = viewModel(SavedStateHandle(), settings)
        assertEquals(VisibilitySetting.REGISTERED, fromSettings.visibilitySetting.value)
        // isHiddenSurname true shows up as hiddenFullName, and isHiddenPersonal true as
        // hiddenContacts; the two false flags stay false in hiddenBirthdate and hiddenLastWork.
        assertEquals(true, fromSettings.hiddenFullName.value)
        assertEquals(true, fromSettings.hiddenContacts.value)
        assertEquals(false, fromSettings.hiddenBirthdate.value)
        assertEquals(false, fromSettings.hiddenLastWork.value)

        // The handle's "visibility" key holds RESPONDED while the settings say REGISTERED, and the
        // view model must take RESPONDED.
        val restored = viewModel(SavedStateHandle(mapOf("visibility" to VisibilitySetting.RESPONDED)), settings)
        assertEquals(VisibilitySetting.RESPONDED, restored.visibilitySetting.value)

        // With getSettingData returning null, the form starts visible to ALL with the surname and
        // contacts not hidden.
        val noSettings = viewModel(SavedStateHandle(), null)
        assertEquals(VisibilitySetting.ALL, noSettings.visibilitySetting.value)
        assertEquals(false, noSettings.hiddenContacts.value)
        assertEquals(false, noSettings.hiddenFullName.value)
    }
}
