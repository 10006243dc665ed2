/*
 * Performs a single side effect when run as an RxJava Action: it stops one of three load traces or
 * marks the login session authorized, picked by the integer code fixed at construction.
 */
package app.map.view

import io.reactivex.functions.Action
import ru.melrivel.app2.features.auth.presentation.password.login.PasswordLoginViewModelImpl
import ru.melrivel.app2.features.company.presentation.company.CompanyFragmentViewModelImpl
import ru.melrivel.app2.features.search.presentation.searchresult.map.base.BaseSearchResultMapFragmentViewModelImpl
import ru.melrivel.app2.features.splash.presentation.SplashViewModelImpl
import ru.melrivel.app2.shared.core.vm.BaseViewModelImpl

// Runs one of several actions, chosen by type, on the given view model
class ViewModelActionRunnable(
    val target: BaseViewModelImpl,
    val type: Int,
) : Action {
    override fun run() {
        // Codes 0, 1 and 2 map to fixed view model types, and every other value, for example 3 or
        // -1, takes the splash branch; a target of the wrong class throws ClassCastException.
        when (type) {
            0 -> (target as BaseSearchResultMapFragmentViewModelImpl).mapTracker.mapLoadTrace().stop()
            1 -> (target as CompanyFragmentViewModelImpl).performanceTracer.companyLoadTrace().stop()
            2 -> (target as PasswordLoginViewModelImpl).sessionStore.setAuthorized(true)
            else -> (target as SplashViewModelImpl).loadTimer.splashTrace().stop()
        }
    }
}
