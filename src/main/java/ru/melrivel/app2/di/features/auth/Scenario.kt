/*
 * Declares factories for two auth scenarios, so each injection gets a new instance.
 * ProcessAuthDataScenario uses only container-resolved dependencies, while
 * SendCodeVerifiedScenario needs a Fragment from the caller.
 */
package ru.melrivel.app2.di.features.auth

import androidx.fragment.app.Fragment
import app.captcha.CaptchaTokenProvider
import app.network.api.AuthApi
import core.Schedulers
import app.search7.SessionProvider
import app.holders.KeywordHolder
import app.holders.XpHolder
import app.mapper.SearchFilterToJsonMapper
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import profile.ProfileCache
import app.network.api.UserApi
import region.RegionRepository
import ru.melrivel.app2.shared.scenarios.ProcessAuthDataScenario
import ru.melrivel.app2.shared.scenarios.SendCodeVerifiedScenario
import ru.melrivel.app2.shared.scenarios.UpdatePushTokenScenario

val authScenarioModule = module {
    // Every argument names its type explicitly, and all nine types must be registered elsewhere or
    // resolution fails when this factory runs.
    factory { ProcessAuthDataScenario(get<AuthApi>(), get<UpdatePushTokenScenario>(), get<Schedulers>(), get<SearchFilterToJsonMapper>(), get<KeywordHolder>(), get<XpHolder>(), get<UserApi>(), get<ProfileCache>(), get<RegionRepository>()) }
    // The caller's fragment is passed on to the CaptchaTokenProvider definition, so the provider
    // is built for that fragment; resolving without a fragment parameter fails.
    factory { (fragment: Fragment) -> SendCodeVerifiedScenario(get<CaptchaTokenProvider> { parametersOf(fragment) }, get<SessionProvider>()) }
}
