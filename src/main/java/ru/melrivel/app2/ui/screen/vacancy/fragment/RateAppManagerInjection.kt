/*
 * Resolves a RateAppManager from the Koin container reached through an Android component on each
 * invoke. It passes the optional qualifier and parameters through unchanged; when both are null,
 * Koin looks up the unqualified definition with no parameters.
 */
package ru.melrivel.app2.ui.screen.vacancy.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.melrivel.app2.shared.managers.ratememanager.RateAppManager

internal class RateAppManagerInjection(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RateAppManager {

    override fun invoke() = callbacks.getKoin().get<RateAppManager>(RateAppManager::class, qualifier, parameters)
}
