/*
 * Hosts the splash screen by giving the base activity its layout and the container that holds its
 * navigation controller.
 */
package ru.melrivel.app2.ui.screen.splash.activity

import ru.melrivel.app2.R
import ru.melrivel.app2.shared.core.ui.activity.BaseActivity

class SplashActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getNavControllerContainerId(): Int {
        return R.id.splash_screen_nav
    }

}
