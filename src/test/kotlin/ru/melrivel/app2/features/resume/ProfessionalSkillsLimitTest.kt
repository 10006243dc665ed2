/*
 * Builds ProfessionalSkillsViewModelImpl on Robolectric with almost every dependency replaced by a
 * reflective proxy, an empty skill dictionary and a skill limit of 2. It then drives the view
 * model with four skill calls and one more. Messages the view model emits go through
 * AutoresponseMessageSource and are collected in order. The test therefore checks both the
 * resulting skill list and which message each refused skill produced.
 */
package ru.melrivel.app2.features.resume

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.message.Message
import app.repositories.ResumeRepositoryHolder
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.Observable
import java.lang.reflect.Proxy
import limits.LimitProvider
import messages.AutoresponseMessageSource
import model.Limit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resumedata.GetRequiredFieldsValidationUseCase
import resumedata.GetResumeLookupDictionariesUseCase
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.message.MessageType
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill
import ru.melrivel.app2.features.resume.create.domain.scenario.UpdateOrCreateScenario
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SetResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.main.SubscribeOnResumeIdUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.CreateResumeUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeBlocksUseCase
import ru.melrivel.app2.features.resume.create.domain.usecase.resume.UpdateResumeUseCase
import ru.melrivel.app2.features.resume.create.presentation.professional.skills.ProfessionalSkillsViewModelImpl
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import skillsdomain.ResumeRecommendationsUseCase

/** Adding a skill: a second skill with the same id and a skill over the limit are refused with their messages; removing drops it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfessionalSkillsLimitTest {

    @After
    fun tearDown() {
        // Koin is global, and stopping it after each test lets the next startKoin run without
        // finding an app already started.
        org.koin.core.context.stopKoin()
    }

    /**
     * Creates an implementation of interface T whose every method returns answer(method name) and
     * ignores its arguments; most fakes answer null, and the few that matter answer by name.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun duplicateAndOverLimitSkillsAreRefused() {
        // Only AnalyticWrapper is put into Koin, as a proxy that returns null from every method.
        startKoin { modules(module { single<AnalyticWrapper> { fake { null } } }) }
        val context = RuntimeEnvironment.getApplication()
        val messages = AutoresponseMessageSource(context)
        val shown = mutableListOf<Message>()
        // The subscription is made before the view model exists, so no message it emits is missed.
        messages.messages.subscribe { shown += it }
        // Among the dependencies, getSkills returns an empty list, getResumeId answers 5, getLimit
        // answers Limit(2) and every recommendations call throws; all the other proxies answer
        // null to everything.
        val vm = ProfessionalSkillsViewModelImpl(
            "source",
            SavedStateHandle(),
            GetResumeLookupDictionariesUseCase(fake { if (it == "getSkills") Observable.just(emptyList<ProfessionalSkill>()) else null }),
            fake { null },
            UpdateOrCreateScenario(SubscribeOnResumeIdUseCase(fake { null }), SetResumeIdUseCase(fake { null }),
                UpdateResumeBlocksUseCase(fake { null }, PhoneNumberUtil.createInstance(context)), CreateResumeUseCase(fake { null }, fake { null }, ""), UpdateResumeUseCase(fake { null })),
            ResumeRepositoryHolder(fake { null }),
            GetRequiredFieldsValidationUseCase(fake { if (it == "getResumeId") 5 else null }),
            ResumeRecommendationsUseCase(fake { throw IllegalStateException("offline") }),
            messages,
            LimitProvider(fake { if (it == "getLimit") Limit(2) else null }),
        )
        val kotlin = ProfessionalSkill(1, "Kotlin")
        val java = ProfessionalSkill(2, "Java")

        vm.removeSkill(kotlin)
        vm.removeSkill(ProfessionalSkill(1, "kotlin"))
        vm.removeSkill(java)
        vm.removeSkill(ProfessionalSkill(3, "Go"))
        // The four calls are expected to leave exactly kotlin and java. The id-1 skill named
        // kotlin counts as already selected, so matching is by id rather than name, and it yields
        // the ERROR message. Go, a third skill against the limit of 2, yields the DEFAULT limit
        // message.
        assertEquals(listOf(kotlin, java), vm.getAvailableSkills().value.skills)
        assertEquals(
            listOf(
                Message(context.getString(R.string.resume_create_selected_skill), MessageType.ERROR),
                Message(context.getString(R.string.resume_create_skill_limit), MessageType.DEFAULT),
            ),
            shown
        )

        // Calling addSkill with an already selected skill is expected to drop it, leaving java
        // alone.
        vm.addSkill(kotlin)
        assertEquals(listOf(java), vm.getAvailableSkills().value.skills)
    }
}
