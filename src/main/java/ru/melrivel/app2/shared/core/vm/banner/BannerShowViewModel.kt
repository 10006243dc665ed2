/*
 * Checks by screen tag whether a banner is due and signals the screen.
 */
package ru.melrivel.app2.shared.core.vm.banner

import androidx.lifecycle.LiveData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface BannerShowViewModel : BaseViewModel {

    val showBanner: LiveData<Unit>

    fun setTagScreenForCheckBanner(tag: String)
}
