package ru.melrivel.app2.shared.core.ui.activity

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Base of the activities that show [getLayoutId] with a navigation host in
 * [getNavControllerContainerId].
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * NavController of the activity's navigation container, set in onCreate.
     */
    protected lateinit var navController: NavController

    @LayoutRes
    abstract fun getLayoutId(): Int

    @IdRes
    abstract fun getNavControllerContainerId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        navController = (supportFragmentManager.findFragmentById(getNavControllerContainerId()) as NavHostFragment).navController
    }
}
