/*
 * Base fragment for social-network login screens. Each login button goes through socialAuth, which
 * records this screen's loginType in the activity-shared LoginActivityViewModel and then starts
 * the AuthFromSocial helper for the chosen network. The helper is built in onCreate with the
 * vacancy id, and on success it calls viewModel.socialLogin. Sberbank login info arrives through
 * the shared sberbankAuth, and a fragment passes it on only when its loginType matches the
 * recorded screen. onDestroy disposes the helper and clears the reference.
 */
package ru.melrivel.app2.features.authorization.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import ru.melrivel.app2.R
import ru.melrivel.app2.components.extension.displayError
import ru.melrivel.app2.components.models.auth.SocialAuthType
import ru.melrivel.app2.components.navigation.extension.safeNavigate
import ru.melrivel.app2.components.services.ServiceType
import ru.melrivel.app2.features.authorization.presentation.AuthFromSocial
import ru.melrivel.app2.features.authorization.presentation.base.auth.sn.BaseSocialViewModel
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModel
import ru.melrivel.app2.features.authorization.presentation.login.activity.LoginActivityViewModelImpl
import ru.melrivel.app2.features.authorization.ui.login.activity.SocialAuthScreen
import ru.melrivel.app2.features.authorization.ui.login.fragment.LoginFragmentDirections
import ru.melrivel.app2.shared.core.ui.fragment.BaseVMFragment

abstract class BaseSocialAuthFragment<VM : BaseSocialViewModel, VB : ViewBinding> :
    BaseVMFragment<VM, VB>(),
    View.OnClickListener {

    /** Реализация хелпера для авторизации/регистрации через соцсети */
    private var authFromSocial: AuthFromSocial? = null

    /**
     * Scoped to the hosting activity, so every social-auth fragment in it reads and writes the
     * same clicked screen and observes the same sberbankAuth.
     */
    protected val loginActivityViewModel: LoginActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<LoginActivityViewModelImpl>()
    }

    protected val serviceType: ServiceType by lazy(LazyThreadSafetyMode.NONE) {
        get()
    }

    override val increaseScreenCountForRating: Boolean = false

    /**
     * -1 means no vacancy. It stays -1 when the arguments are null or lack "arg_vacancy_id".
     */
    var vacancyId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vacancyId = arguments?.getInt("arg_vacancy_id", -1) ?: -1
        // requireActivity() is safe here because onCreate runs only while the fragment is
        // attached.
        authFromSocial =
            AuthFromSocial(
                activity = requireActivity(),
                success = { viewModel.socialLogin(it, vacancyId) },
                error = { requireActivity().displayError(getString(it)) },
                analyticWrapper = analyticWrapper,
                vacancyId = vacancyId,
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the fragment whose loginType equals the last recorded clicked screen reacts, so
        // sibling fragments do not log in twice.
        loginActivityViewModel.sberbankAuth.observe(
            viewLifecycleOwner,
        ) { loginInfo ->
            if (loginType == loginActivityViewModel.clickSocialAuthScreen) {
                viewModel.socialLogin(loginInfo)
            }
        }
    }

    /**
     * Results are only forwarded to the helper, and after onDestroy the null reference turns this
     * into a no-op.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        authFromSocial?.handleResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.button_fb_login -> socialAuth(SocialAuthType.FB)
                R.id.button_google_login -> socialAuth(SocialAuthType.GOOGLE)
                R.id.button_sberbank_login -> socialAuth(SocialAuthType.SBERBANK)
                // Mail.ru both starts the helper and opens the web login screen.
                R.id.button_mail_ru_login -> {
                    socialAuth(SocialAuthType.MAILRU)
                    findNavController().safeNavigate(LoginFragmentDirections.actionLoginFragmentToMailRuWebFragment())
                }

                R.id.button_ok_login -> {
                    analyticWrapper.logEventFirebaseYandex("tapViews_resumeSnippet")
                    socialAuth(SocialAuthType.OK)
                }

                R.id.button_vk_login -> socialAuth(SocialAuthType.VK)
                R.id.button_yandex_login -> socialAuth(SocialAuthType.YANDEX)
            }
        }
    }

    /**
     * Must run before authorization starts, or the sberbankAuth observer would compare against a
     * stale screen.
     */
    private fun setClickScreenInActivity() {
        loginActivityViewModel.clickSocialAuthScreen = loginType
    }

    private fun socialAuth(socialAuthType: SocialAuthType) {
        setClickScreenInActivity()
        authFromSocial?.authorization(socialAuthType)
    }

    abstract val loginType: SocialAuthScreen

    /**
     * Disposed before super.onDestroy, while the helper's activity reference is still valid.
     */
    override fun onDestroy() {
        authFromSocial?.dispose()
        authFromSocial = null
        super.onDestroy()
    }
}
