/*
 * Base class for social sign-in screens. In onCreate it builds an AuthFromSocial helper. The
 * helper's success callback passes login info and vacancyId to the view model's socialLogin, and
 * its error callback shows a string resource as an error. A button click maps to a SocialAuthType,
 * records this screen's loginType in the activity-shared view model, then starts authorization
 * through the helper. Activity results go back to the helper, and onDestroy disposes it. Sberbank
 * logins arrive separately through sberbankAuth and are handled only by the fragment whose
 * loginType was recorded at click time.
 */
package ru.melrivel.app2.shared.core.ui.fragment.auth.sn

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.models.auth.SocialLoginInfo
import ru.melrivel.app2.features.authorization.presentation.AuthFromSocial
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragmentDirections
import ru.melrivel.app2.shared.analytics.AppsFlyerAnalyticsManager
import ru.melrivel.app2.shared.analytics.ablanalytics.ABTestAnalyticsManager
import ru.melrivel.app2.shared.core.ui.fragment.ScreenOpenDetectorFragment
import ru.melrivel.app2.shared.core.vm.auth.sn.BaseSocialViewModel

/**
 * base fragment for all social auth fragment in auth scope
 */
abstract class BaseSocialAuthFragment<VM : BaseSocialViewModel> :
    ScreenOpenDetectorFragment<VM>(),
    View.OnClickListener {

    /**
     * Compared against the activity-level clickSocialAuthScreen, so that among fragments sharing
     * that view model only the one that started a login reacts to a shared Sberbank result.
     */
    abstract val loginType: SocialAuthScreen

    private var authFromSocial: AuthFromSocial? = null

    /**
     * -1 means no vacancy was passed; the value goes to socialLogin and to the helper.
     */
    var vacancyId: Int = -1

    protected val loginActivityViewModel: LoginActivityViewModelImpl by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to -1 both when there is no arguments bundle and when the key is absent.
        vacancyId = arguments?.getInt("arg_vacancy_id", -1) ?: -1

        // Built once per onCreate and released in onDestroy; while it is null, authorization and
        // result handling are skipped.
        authFromSocial = AuthFromSocial(
            activity = requireActivity(),
            socialLoginCallback = { loginInfo ->
                viewModel.socialLogin(
                    info = loginInfo,
                    vacancyId = vacancyId
                )
            },
            socialAuthErrorCallback = { resId -> requireActivity().displayError(getString(resId)) },
            abTestAnalyticsManager,
            appsFlyerAnalyticsManager,
            vacancyId
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The LiveData belongs to the activity-scoped view model, so every attached subclass
        // observes it; the loginType check keeps a single fragment from logging in for another
        // screen's click.
        loginActivityViewModel.sberbankAuth.observe(viewLifecycleOwner, Observer { socialLoginInfo ->
            if (loginType == loginActivityViewModel.clickSocialAuthScreen) {
                viewModel.socialLogin(
                    info = socialLoginInfo
                )
            }
        })
    }

    /**
     * Every result is handed to the helper; nothing is forwarded once the helper is disposed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authFromSocial?.handleResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        v?.let {
            when {
                // Each branch looks the button up by id in the current view; a button missing from
                // the subclass layout gives null and its branch never matches.
                it == requireView().findViewById<ImageButton>(R.id.button_vk_login) -> socialAuth(SocialAuthType.VK)
                it == requireView().findViewById<ImageButton>(R.id.button_ok_login) -> {
                    viewModel.analyticsManager.logSimpleEvent("tapViews_resumeSnippet")
                    socialAuth(SocialAuthType.OK)
                }
                it == requireView().findViewById<ImageButton>(R.id.button_fb_login) -> socialAuth(SocialAuthType.FB)
                it == requireView().findViewById<ImageButton>(R.id.button_yandex_login) -> socialAuth(SocialAuthType.YANDEX)
                it == requireView().findViewById<ImageButton>(R.id.button_google_login) -> socialAuth(SocialAuthType.GOOGLE)
                it == requireView().findViewById<ImageButton>(R.id.button_mail_ru_login) -> {
                    socialAuth(SocialAuthType.MAILRU)
                    // Mail.ru starts authorization and also navigates to the web login fragment.
                    navController?.navigate(LoginFragmentDirections.actionLoginFragmentToMailRuWebFragment())
                }
                it == requireView().findViewById<MaterialButton>(R.id.button_sberbank_login) -> socialAuth(SocialAuthType.SBERBANK)
            }
        }
    }

    private fun setClickScreenInActivity() {
        loginActivityViewModel.clickSocialAuthScreen = loginType
    }

    /**
     * The screen must be recorded before authorization starts, because the Sberbank result comes
     * back through sberbankAuth and is filtered by that value.
     */
    private fun socialAuth(socialAuthType: SocialAuthType) {
        setClickScreenInActivity()
        authFromSocial?.authorization(socialAuthType)
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy and nulled, so later clicks or results do not reach a
        // released helper.
        authFromSocial?.dispose()
        authFromSocial = null
        super.onDestroy()
    }
}
