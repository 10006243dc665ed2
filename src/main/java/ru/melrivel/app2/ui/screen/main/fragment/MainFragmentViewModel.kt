package ru.melrivel.app2.ui.screen.main.fragment

import androidx.lifecycle.LiveData

import kotlin.Unit

import ru.melrivel.app2.components.models.auth.DataAuthInfo
import ru.melrivel.app2.shared.applink.DeepLinkData
import ru.melrivel.app2.shared.core.vm.BaseViewModel

/**
 * State of the main screen: deep links, authorization data, the bottom bar, notification and
 * profile badges, navigation and rating prompts.
 */
interface MainFragmentViewModel : BaseViewModel {

    /**
     * Unit carries no data; only the emission itself signals that the message should be shown.
     */
    val showRatingFeedbackSuccessMessage: LiveData<Unit>

    val onDeepLinkDataChange: LiveData<DeepLinkData>

    val authorizationData: LiveData<DataAuthInfo>

    val showBottomBar: LiveData<Boolean>

    val hasNewNotificationsData: LiveData<Boolean>

    /**
     * resetNavEventData exists alongside this value, so a navigation event can be cleared after it
     * is handled.
     */
    val navEventData: LiveData<Int>

    val hasNewProfileData: LiveData<Boolean>

    val npsShow: LiveData<Int>

    val userLoggetOutEvent: LiveData<Boolean>

    /**
     * Readable and writable flag, paired with setHasInitAuthData below.
     */
    var hasInitAuthData: Boolean

    fun setShowBottomBar(showBottomBar: Boolean)

    fun checkNewNotifications()

    fun resetNavEventData()

    fun profileOpened()

    fun showAuth()

    fun checkProfileData()

    val currentNavigation: LiveData<Int>

}
