/*
 * Resolves an AbTestSetting from the owner's Koin scope on each invocation, not once at
 * construction.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import ru.melrivel.plugin.abtest.AbTestSetting

class AbTestSettingProvider(
    private val owner: ComponentCallbacks
) : () -> AbTestSetting {

    override operator fun invoke(): AbTestSetting = owner.getKoinScope().get()
}
