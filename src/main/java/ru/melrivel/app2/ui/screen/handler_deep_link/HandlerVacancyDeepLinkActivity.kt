package ru.melrivel.app2.ui.screen.handler_deep_link

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseActivity

/**
 * Hosts the deep-link handling screen and supplies its layout and the container id its navigation
 * controller uses.
 */
class HandlerVacancyDeepLinkActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_handler_deep_link
    override fun getNavControllerContainerId(): Int = R.id.handler_deep_link
}
