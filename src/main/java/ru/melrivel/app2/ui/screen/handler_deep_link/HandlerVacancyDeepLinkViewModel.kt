/*
 * Contract for the deep-link view model: handlerUri takes the launch URI, and each outcome comes
 * out on one of the four LiveData streams the fragment observes.
 */
package ru.melrivel.app2.ui.screen.handler_deep_link

import android.net.Uri

import androidx.lifecycle.LiveData

import ru.melrivel.app2.shared.core.vm.BaseViewModel

interface HandlerVacancyDeepLinkViewModel : BaseViewModel {
    val navigateDetailVacancy: LiveData<NavigationVacancyData>
    val navigateToProfile: LiveData<Boolean>
    val navigateToIntro: LiveData<Any>
    val errorParseUri: LiveData<Any>
    fun handlerUri(data: Uri)
}
