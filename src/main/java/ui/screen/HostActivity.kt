package ui.screen

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.NavLifecycleBinder
import color.ContextColorResolver
import java.util.Locale
import org.koin.android.ext.android.inject
import provider.ActivityProvider
import ru.melrivel.app2.components.services.exception.MelrivelResolvableApiException
import ru.melrivel.app2.components.location.permission.MelrivelApiExceptionResolver
import androidx.fragment.app.FragmentActivity

/**
 * Base activity that hosts the navigation graph in R.id.nav_host and serves as the
 * ActivityProvider for resolvable API errors.
 */
abstract class HostActivity : AppCompatActivity(),
        ActivityProvider, MelrivelApiExceptionResolver {

    private val lazyViewModel: Lazy<NavLifecycleBinder> = inject()

    private var navHostController: NavController? = null
    /**
     * Held strongly, so the callback survives until the resolution result arrives.
     */
    private var resolutionCallback: ((Boolean) -> Unit)? = null

    final override fun activity(): HostActivity {
        return this
    }
    /**
     * Throws until onCreate has resolved the nav host fragment, so it must not be called before
     * super.onCreate returns.
     */
    val navController: NavController get() = navHostController
            ?: throw UninitializedPropertyAccessException("lateinit property navController has not been initialized")
    /** Layout set as the content view in onCreate; it holds the nav host. */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /** Id of the NavHostFragment inside [getLayoutId]. */
    @IdRes
    open fun getNavControllerContainerId(): Int = R.id.nav_host

    final override fun requestResolution(exception: MelrivelResolvableApiException, callback: (Boolean) -> Unit) {
        // Only the latest callback is kept; a second request before the result comes back replaces
        // the first.
        resolutionCallback = callback
        exception.startResolution(this)
    }

    // The location permission and settings checks resolve their errors through the same request.
    override fun getFragmentActivity(): FragmentActivity = this

    override fun resolveException(exception: MelrivelResolvableApiException, listener: (Boolean) -> Unit) =
        requestResolution(exception, listener)

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Make navigation bar black by default
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.navigationBarColor = ContextColorResolver.Compat.getColor(this, android.R.color.black)
        }
        // On a first create navController is still null, so this binding is skipped.
        navHostController?.let { lazyViewModel.value.bindNavController(navController) }
        // The layout must contain a NavHostFragment with id nav_host; any other fragment there
        // makes the cast throw.
        setContentView(getLayoutId())
        navHostController =
                supportFragmentManager.findFragmentById(getNavControllerContainerId()) .let {
                    (it as NavHostFragment)
                }.navController
        lazyViewModel.value.attach(navController, lifecycle)
    }

    final override fun onResume() {
        super.onResume()
        // Forces the Russian locale on every resume, whatever the device setting; the context
        // created by createConfigurationContext is discarded, so only the default locale and the
        // shared configuration change.
        val locale = Locale("ru", "RU")
        Locale.setDefault(locale)
        val config = baseContext.resources.configuration
        config.setLocale(locale)
        baseContext.createConfigurationContext(config)
    }

    final override fun onDestroy() {
        super.onDestroy()
        lazyViewModel.value.bindNavController(navController)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Gets true only for RESULT_OK; cancel and any other code give false, and nothing is
            // invoked if no callback was set.
            REQUEST_RESOLUTION -> resolutionCallback?.invoke(resultCode == Activity.RESULT_OK)
        }
    }

    companion object {
        private const val REQUEST_RESOLUTION = 101
    }
}
