/*
 * Hosts the app's bottom navigation graph and routes launch intents, deeplinks, pushes and
 * messages into it. On creation it keeps the splash screen up while the view model asks. It turns
 * the launch intent (its data, a push_url extra, or an AppMetrica deferred deeplink) and any push
 * payload into start arguments for the graph, and then shows the push. Later intents arrive
 * through onNewIntent, which hands deeplinks and pushes straight to the view model. View-model
 * messages become snackbars placed by the shared snackbar state, and click events reset nested
 * start destinations from A/B settings.
 */
package ru.melrivel.app2.app.activity.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavGraph
import cloud.galvenor.mobile_sdk.Galvenor
import extensions.contentView
import helpers.InsetsAnimationCallback
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.DeferredDeeplinkListener
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import app.message.Message
import ru.melrivel.app2.components.models.message.MessageType
import app.notifications.PushNotificationView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.melrivel.app2.R
import ru.melrivel.app2.app.activity.presentation.AppActivityViewModelImpl
import ru.melrivel.app2.app.activity.presentation.data.DataLoadViewModelImpl
import ru.melrivel.app2.components.extensions.showSnackbar
import ru.melrivel.app2.components.models.notifications.PushMessageData
import ru.melrivel.app2.components.ui.snackbar.SnackbarOffset
import ru.melrivel.app2.components.ui.snackbar.SnackbarStateHolder
import ru.melrivel.app2.components.ui.snackbar.SnackbarType
import ru.melrivel.app2.shared.core.ui.activity.BaseVMActivity
import ru.melrivel.plugin.abtest.AbTestSetting
import ru.melrivel.plugin.abtest.AndroidAuthSberFirst
import ru.melrivel.plugin.abtest.AndroidNewOnboarding

class AppActivity : BaseVMActivity<PushNotificationView>() {
    /**
     * Both this property's default getter and the getViewModel() override would compile to a JVM
     * method named getViewModel, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("appViewModel")
    private val viewModel: PushNotificationView by viewModel<AppActivityViewModelImpl> { parametersOf(this) }
    override fun getViewModel() = viewModel
    override fun getLayoutId() = R.layout.activity_app
    private val abTestSetting: AbTestSetting by inject()
    private val snackbarViewModel: SnackbarStateHolder by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, and setTheme before the layout is
        // inflated, so these three lines keep this order.
        val splashScreen = installSplashScreen()

        setTheme(R.style.Theme_App2)
        super.onCreate(savedInstanceState)
        // The returned instance is not kept; the call only obtains the view model in this
        // activity's scope.
        getKoinViewModel<DataLoadViewModelImpl>()
        // The window draws edge to edge, so the insets callback registered on the root view below
        // handles the system bar and keyboard insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val insetsCallback = InsetsAnimationCallback(1)
        val rootView = contentView
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsCallback)
        ViewCompat.setWindowInsetsAnimationCallback(rootView, insetsCallback)
        val extras = intent.extras ?: Bundle(0)
        // A relaunch from recents carries the old intent, so its data is dropped. Only a fresh
        // launch can supply a deeplink.
        var dataIntent: Intent? = if (isLaunchedFromHistory(intent)) null else intent
        if (dataIntent?.data == null && isLaunchedFromHistory(intent).not()) {
            val url = parsePushUri(intent)
            if (url != null) {
                // The push_url extra is copied into the intent's data, so it travels as a normal
                // deeplink in the start arguments.
                dataIntent = intent.apply { data = url }
            } else {
                // Falls back to the deferred deeplink from AppMetrica, waiting at most 4 seconds
                lifecycleScope.launch {
                    withTimeout(4000) {
                        fetchDeferredDeeplinkSuspended()?.let {
                            // The deferred deeplink arrives after the graph is set, so it is
                            // opened through handleDeeplink rather than passed as a start
                            // argument.
                            handleDeeplink(Intent().apply { data = it })
                        }
                    }
                }
            }
        }

        // The graph receives the chosen intent, or null, under ARG_DATA_INTENT together with the
        // launch extras.
        extras.putParcelable(ARG_DATA_INTENT, dataIntent)

        // On API 33 and up the splash always waits for the view model. On API 31–32 it waits only
        // when there is no intent to open. Below 31 no keep condition is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            splashScreen.setKeepOnScreenCondition { viewModel.isSplashScreenVisible }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && dataIntent == null) {
            splashScreen.setKeepOnScreenCondition { viewModel.isSplashScreenVisible }
        }

        var remoteMessage: PushMessageData? = null

        if (isLaunchedFromHistory(intent).not()) {
            // The push payload sits in a nested bundle: extras[BUNDLE_KEY][PUSH_KEY].
            remoteMessage = intent.extras?.getBundle(BUNDLE_KEY)?.getParcelable(PUSH_KEY)
        }

        if (remoteMessage != null) {
            extras.putParcelable(PUSH_KEY, remoteMessage)
        }

        val graph = navController.navInflater.inflate(R.navigation.app_bottom)
        navController.setGraph(graph, extras)
        // The initial deeplink goes in through the start arguments, but the initial push is also
        // shown directly here.
        handlePushIntent(intent)

        viewModel.observeState().observe(this, ::showMessage)

        // Each click event resets the start destinations of the nested profile and auth graphs
        // from the current A/B values. The casts throw if an id is missing or is not a nested
        // graph.
        viewModel.clickEvents.observe(this) {
            (
                (graph.findNode(
                    R.id.profileGraph
                ) as NavGraph).findNode(
                    R.id.profile
                ) as NavGraph
            ).setStartDestination(
                when (abTestSetting.androidNewOnboarding) {
                    AndroidNewOnboarding.DISABLED ->
                        R.id.profileMainFragment

                    AndroidNewOnboarding.ANDROID_NEW_ONBOARDING_TEST0724_TARGET1 ->
                        R.id.onboardingFragment1

                    AndroidNewOnboarding.ANDROID_NEW_ONBOARDING_TEST0724_TARGET2 ->
                        R.id.onboardingFragment2

                    AndroidNewOnboarding.ANDROID_NEW_ONBOARDING_TEST0724_TARGET3 ->
                        R.id.onboardingFragment3
                }
            )
            (
                ((graph.findNode(
                    R.id.profileGraph
                ) as NavGraph).findNode(
                    R.id.auth
                ) as NavGraph).findNode(
                    R.id.authGraph
                ) as NavGraph
            ).setStartDestination(
                when (abTestSetting.androidAuthSberFirst) {
                    AndroidAuthSberFirst.DISABLED ->
                        R.id.authEnterFragment

                    AndroidAuthSberFirst.ANDROID_AUTH_SBER_FIRST_TARGET ->
                        R.id.authEnterSberFragment
                }
            )
        }
    }

    /**
     * Its messages (its view model's, and the app's while it is started) sit above the bottom navigation, or where the
     * snackbar state places them.
     */
    override fun showMessage(message: Message) {
        // Only the current value of the state is read, so a later change does not move a snackbar
        // that is already shown.
        val offsetState = snackbarViewModel.snackbarStateFlow.value
        // For example, Pixels(48) gives no anchor and an offset of 48. A ViewAnchor whose view is
        // gone falls back to the bottom navigation when that is visible, and otherwise to no
        // anchor.
        val (anchor, xOffset) = when (offsetState) {
            is SnackbarOffset.Pixels ->
                null to offsetState.px

            is SnackbarOffset.ViewAnchor -> {
                val view = findViewById<View>(offsetState.viewId)
                (view?.takeIf { it.visibility == View.VISIBLE }
                    ?: findViewById<View>(R.id.flBottomNavigation)?.takeIf { it.visibility == View.VISIBLE }) to null
            }

            else -> // SnackbarOffset.Default
                findViewById<View>(R.id.flBottomNavigation).takeIf {
                    it?.visibility == View.VISIBLE
                } to null
        }
        when (message.type) {
            MessageType.FAILURE -> showSnackbar(
                view = anchor,
                offset = xOffset,
                message = message.text,
                type = SnackbarType.ERROR
            )

            MessageType.INFO -> showSnackbar(
                view = anchor,
                offset = xOffset,
                message = message.text,
                type = SnackbarType.DEFAULT
            )

            MessageType.SUCCESS -> showSnackbar(
                view = anchor,
                offset = xOffset,
                message = message.text,
                type = SnackbarType.SUCCESS
            )
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent return this one rather than the launch intent.
        setIntent(intent)
        handleDeeplink(intent)
        handlePushIntent(intent)
        Galvenor.onNewIntent(intent)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing window focus, for instance to a dialog or the notification shade, dismisses the
        // shown push.
        if (hasFocus.not())
            viewModel.dismissPush()
    }

    fun handlePushIntent(intent: Intent?) {
        // A relaunch from recents would show the old push again, so it is skipped.
        if (isLaunchedFromHistory(intent)) return

        val remoteMessage = intent?.extras
            ?.getBundle(BUNDLE_KEY)
            ?.getParcelable<PushMessageData>(PUSH_KEY)

        // This is called even when no payload is found, in which case null is passed.
        viewModel.showPushMessage(remoteMessage)

        // Galvenor.h is called only when the push carries a uniqueKey.
        remoteMessage?.uniqueKey?.let {
            Galvenor.h(this, it)
        }
    }

    /**
     * Wraps the callback API in a suspending call. An empty deeplink or an error both resume with
     * null.
     */
    private suspend fun fetchDeferredDeeplinkSuspended(): Uri? = suspendCancellableCoroutine { cont ->
        AppMetrica.requestDeferredDeeplink(object : DeferredDeeplinkListener {

            override fun onDeeplinkLoaded(deeplink: String) {
                val parsedUri = deeplink
                    .takeIf { it.isNotEmpty() }
                    ?.let { Uri.parse(it) }

                // The isActive checks mean a callback that arrives after the timeout cancelled the
                // wait, or after an earlier resume, does nothing.
                if (cont.isActive) {
                    cont.resume(parsedUri) {}
                }
            }

            override fun onError(error: DeferredDeeplinkListener.Error, referrer: String?) {
                if (cont.isActive) {
                    cont.resume(null) {}
                }
            }
        })
    }

    fun handleDeeplink(intent: Intent?) {
        // When the intent comes from history, its data is ignored, but the push_url extra is still
        // tried.
        val data = intent
            ?.takeIf { !isLaunchedFromHistory(intent) }
            ?.data
            ?: parsePushUri(intent)

        data?.let(viewModel::openDeepLink)
    }

    fun isLaunchedFromHistory(intent: Intent?): Boolean {
        // The flag is masked out of all flags. A null intent gives null, which never equals the
        // flag, so the result is false.
        return (intent?.flags?.and(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)) ==
                Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    companion object {
        private const val ARG_DATA_INTENT = "arg_data_intent"
        private const val BUNDLE_KEY = "remote_message_bundle"
        private const val PUSH_KEY = "remote_message"

        /**
         * Any exception thrown while parsing becomes null, so callers only have to test for null.
         */
        fun parsePushUri(intent: Intent?): Uri? = runCatching {
            Uri.parse(intent?.getStringExtra("push_url"))
        }.getOrNull()
    }
}
