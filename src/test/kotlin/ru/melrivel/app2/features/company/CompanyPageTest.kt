package ru.melrivel.app2.features.company

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.holders2.PrimaryCache
import app.holders2.SecondaryCache
import authcheck.AuthChecker
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.melrivel.app2.R
import ru.melrivel.app2.components.network.getApiV4ConnectionUrl
import ru.melrivel.app2.components.network.getRxRetrofit
import ru.melrivel.app2.di.networkReceiverModule
import ru.melrivel.app2.features.company.data.ApiV4CompanyService
import ru.melrivel.app2.features.company.di.companyFragmentModule
import ru.melrivel.app2.features.company.di.companyRepositoryModule
import ru.melrivel.app2.features.company.di.companyUseCaseModule
import ru.melrivel.app2.features.company.navigation.CompanyCoordinator
import ru.melrivel.app2.features.company.ui.CompanyFragment
import ru.melrivel.app2.features.company.ui.CompanyFragmentArgs
import ru.melrivel.app2.shared.analytics.AnalyticWrapper
import ru.melrivel.app2.shared.debug.repository.DebugSettingsRepository
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager
import ru.melrivel.app2.shared.repository.images.DraneBexRepository
import ru.melrivel.app2.shared.repository.subscription.SubscriptionRepository
import ru.melrivel.app2.shared.usecase.browser.LaunchCustomTabsUseCase
import ru.melrivel.app2.shared.usecase.images.PreloadImageUseCase
import ru.melrivel.app2.testenv.AppBoot
import ru.melrivel.app2.testenv.FakeBackend
import storage.BooleanToggleImpl

/** The company page, opened for a company id as the vacancy snippets open it, shows the company the backend returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPageTest {

    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun companyPageShowsTheCompanyFromTheBackend() {
        // The three requests of the page run one after another, so the queued replies meet them in order.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val backend = FakeBackend()
            .reply("""{"response":{"id":5,"name":"Acme Anvils","short_description":"We forge anvils since 1901"}}""")
            .reply("""{"response":{"common_rating":0,"feedbacks_count":0,"salary_feedbacks_count":0,"vacancies_count":3}}""")
            .reply("""{"response":{"total":0,"rows":[]}}""")
        val service = backend.fromApiModule {
            getRxRetrofit(getApiV4ConnectionUrl(get()), get(named("API_V4_HTTP_CLIENT")), get(), get())
                .create(ApiV4CompanyService::class.java)
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        startKoin {
            androidContext(activity.application)
            modules(networkReceiverModule, companyFragmentModule, companyRepositoryModule, companyUseCaseModule, module {
                single(named("API_V4_COMPANY")) { service }
                single { PreloadImageUseCase(fake<DraneBexRepository>()) }
                single { fake<CompanyCoordinator>() }
                factory { (a: Activity) -> LaunchCustomTabsUseCase(a, fake()) }
                factory { fake<AuthChecker>() }
                factory { SecondaryCache(BooleanToggleImpl()) }
                factory { PrimaryCache(BooleanToggleImpl()) }
                single { fake<SubscriptionRepository>() }
                single { fake<AnalyticWrapper>() }
                single { fake<DebugSettingsRepository>() }
                single { fake<RateAppManager>() }
            })
        }

        val fragment = CompanyFragment().apply { arguments = CompanyFragmentArgs(companyId = 5).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The loaded page is laid out on the next frames (the request runs on an io thread).
        val end = System.currentTimeMillis() + 10_000
        while ("Acme Anvils" !in AppBoot.texts(fragment.requireView()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("/v4/company.json", backend.calls[0].path)
        assertEquals(5, backend.calls[0].body.getAsJsonObject("request")["company_id"].asInt)
        val shown = AppBoot.texts(fragment.requireView())
        assertTrue(shown.toString(), "Acme Anvils" in shown)
        assertTrue(shown.toString(), shown.any { "We forge anvils since 1901" in it })
    }
}
