/*
 * Turns each navigation request into a Bundle of arguments and a call to navigateWithDefaults or
 * popBackStackTo from BaseCoordinatorImpl, which work on the controller from
 * navControllerProvider. Object arguments go in as Parcelable or Serializable depending on the
 * interfaces their class declares; the check is on the class, not the value, so each call site
 * always takes the same branch. Entries that carry a code pop any earlier instance of their
 * destination inclusively before pushing, while plain auth entries only set launchSingleTop.
 * isAuthScreenShown reads the root controller's current destination to tell whether its parent
 * graph has the id the auth entries navigate to.
 */
package ru.melrivel.app2.navigation.root

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import java.io.Serializable
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.features.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.features.auth.domain.entity.social.DataDalbeNexCode as FeatureDalbeNexCode
import ru.melrivel.app2.components.models.auth.AuthAction
import ru.melrivel.app2.components.models.auth.AuthNavigationData
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl

class RootCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), RootCoordinator {
    /**
     * Navigates with a null or given code; popUpTo on the same id with inclusive removes an
     * earlier instance, so the screen is rebuilt with the new code instead of being reused by
     * launchSingleTop.
     */
    fun showDalbeNex(code: DataDalbeNexCode?) {
        val bundle = Bundle()
        // Every auth entry fills the same three keys, so the destination always finds
        // "customTitle", "dalbeNexCode" and "source", even when null.
        bundle.putString("customTitle", null)
        // Arguments are stored depending on which interface the type implements
        if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            // putParcelable accepts null, so a null code still writes the key.
            bundle.putParcelable("dalbeNexCode", code)
        } else if (Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            // If the class implements neither interface, the key is simply left out and no
            // exception is thrown, unlike showCreateSoltaRa.
            bundle.putSerializable("dalbeNexCode", code as Serializable?)
        }
        bundle.putString("source", null)
        navigateWithDefaults(
            2131361972,
            bundle,
            navOptions {
                launchSingleTop = true
                popUpTo(2131361972) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * Same destination and keys as showDalbeNex, but the code is always null while source and
     * title come from the caller.
     */
    fun showAuth(source: String?, customTitle: String?) {
        val bundle = Bundle()
        bundle.putString("customTitle", customTitle)
        if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            bundle.putParcelable("dalbeNexCode", null)
        } else if (Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            bundle.putSerializable("dalbeNexCode", null)
        }
        bundle.putString("source", source)
        navigateWithDefaults(
            2131361972,
            bundle,
            navOptions {
                // Unlike showDalbeNex, nothing is popped; launchSingleTop only avoids a duplicate
                // when auth is already on top.
                launchSingleTop = true
            }
        )
    }

    /**
     * Goes to a separate destination that carries only the restartApp flag.
     */
    override fun showDalbeNexInternal(restartApp: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("restartApp", restartApp)
        navigateWithDefaults(
            2131363047,
            bundle,
            navOptions {
                launchSingleTop = true
            }
        )
    }

    fun showAuthWithAction(source: String?, authAction: AuthAction?) {
        // data is always a non-null wrapper, so the authAction key is written even when authAction
        // itself is null.
        val data = AuthNavigationData(authAction)
        val bundle = Bundle()
        bundle.putString("source", source)
        if (Parcelable::class.java.isAssignableFrom(AuthNavigationData::class.java)) {
            bundle.putParcelable("authAction", data)
        } else if (Serializable::class.java.isAssignableFrom(AuthNavigationData::class.java)) {
            bundle.putSerializable("authAction", data as Serializable)
        }
        // Uses a different destination from showAuth and passes no navOptions of its own.
        navigateWithDefaults(2131361974, bundle)
    }

    fun showResumeList() {
        navigateWithDefaults(2131362910)
    }

    fun showVacancies() {
        navigateWithDefaults(2131361949)
    }

    fun closeRootFlow() {
        // Pops back to the given destination with inclusive false, so that destination stays on
        // the stack and becomes the top entry.
        popBackStackTo(2131362679, false)
    }

    fun showCreateSoltaRa() {
        val flowType = CreateSoltaRaType.Common
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
            bundle.putParcelable("flowType", flowType)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                // Here a class with neither interface throws instead of navigating without
                // flowType.
                throw UnsupportedOperationException(
                    CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("flowType", flowType as Serializable)
        }
        navigateWithDefaults(2131362240, bundle)
    }

    fun showUserStatus(source: UserStatusSource) {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserStatusSource::class.java)) {
            bundle.putParcelable("userStatusSource", source as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(UserStatusSource::class.java)) {
                throw UnsupportedOperationException(
                    UserStatusSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("userStatusSource", source)
        }
        // resumeId is fixed to -1; callers cannot pass one through this method.
        bundle.putInt("resumeId", -1)
        navigateWithDefaults(2131362145, bundle)
    }

    fun showResponseSnippet(responseId: Int, isFromSnippet: Boolean) {
        val bundle = Bundle()
        bundle.putInt("response_id", responseId)
        bundle.putBoolean("isFromSnippet", isFromSnippet)
        navigateWithDefaults(2131362948, bundle)
    }

    fun showNotifications() {
        navigateWithDefaults(2131362672)
    }

    fun isAuthScreenShown(): Boolean {
        val currentRootNavId =
            navControllerProvider.getRootNavController()?.currentBackStackEntry?.destination?.parent?.id
        // Any null in the chain, such as no root controller or an empty back stack, yields null,
        // which compares false.
        return currentRootNavId == 2131361972
    }

    override fun showMain() {
        navigateWithDefaults(R.id.mainFragment)
    }

    override fun showRecommendation() {
        navigateWithDefaults(R.id.vacancyRecommendationsFragment)
    }

    /**
     * Overrides the interface's auth entry; it takes needResume, vacancy and phone arguments
     * rather than source and title, and does not pop the stack.
     */
    override fun showAuth(needResume: Boolean, vacancyId: Int, phone: String?) {
        val bundle = Bundle()
        bundle.putBoolean("needResume", needResume)
        bundle.putInt("vacancyId", vacancyId)
        bundle.putString("phone", phone)
        navigateWithDefaults(R.id.auth, bundle, navOptions { launchSingleTop = true })
    }

    override fun showChat(roomId: Int, isRequest: Boolean) {
        val bundle = Bundle()
        // roomId travels under the response_id key, the same key showResponseSnippet uses for its
        // id.
        bundle.putInt("response_id", roomId)
        bundle.putBoolean("isRequest", isRequest)
        navigateWithDefaults(R.id.vacancyRespondChatFragment, bundle)
    }

    override fun openRating() {
        navigateWithDefaults(R.id.ratingActivity)
    }

    /**
     * The auth screen opened with the Sber code; an auth screen already on the stack is replaced.
     */
    override fun showDalbeNex(data: FeatureDalbeNexCode) {
        val bundle = Bundle()
        bundle.putString("customTitle", null)
        // data goes to putParcelable directly, so its type must already be Parcelable to compile
        // and no runtime interface check is needed, unlike the other overload.
        bundle.putParcelable("dalbeNexCode", data)
        bundle.putString("source", null)
        navigateWithDefaults(
            R.id.auth,
            bundle,
            navOptions {
                launchSingleTop = true
                popUpTo(R.id.auth) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * The code sent for a response without a resume is entered on the registration code screen.
     */
    override fun showResponseNoCvAuthCode(data: EnterCodeData) {
        val bundle = Bundle()
        bundle.putParcelable("enterCodeData", data)
        // vacancyId is fixed to -1 for this entry.
        bundle.putInt("vacancyId", -1)
        navigateWithDefaults(R.id.registrationCodeFragment, bundle)
    }
}
