/*
 * Maps the express response flow's navigation requests to destination ids, packs each argument
 * into a Bundle under a fixed string key and passes both to the inherited navigate. Every typed
 * argument goes through the same check: it is stored as Parcelable if its class is Parcelable,
 * otherwise as Serializable, otherwise an UnsupportedOperationException is thrown before any
 * navigation happens. The methods keep no state between calls and can be called in any order.
 */
package ru.melrivel.app2.navigation.response

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import java.io.Serializable
import app.navigation.NavControllerProvider
import response.view.ExpressResponseCoordinator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.login.TypeLogin
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.auth.domain.entity.EnterCodeData
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType

class ExpressResponseCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) :
    BaseCoordinatorImpl(navControllerProvider),
    ExpressResponseCoordinator {

    override fun showButtonScreen(buttonText: String) {
        navigate(
            R.id.buttonScreen,
            Bundle().apply { putString("buttonText", buttonText) }
        )
    }

    override fun openEnterCode(data: EnterCodeData) {
        // Only the first sent login's type is passed on. If sentLogins is null or empty, or that
        // first entry has no type, the method returns without building a bundle or navigating.
        val typeLogin = data.sentLogins?.firstOrNull()?.type ?: return
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
            bundle.putParcelable("enterCodeData", data)
        } else {
            if (!Serializable::class.java.isAssignableFrom(EnterCodeData::class.java)) {
                throw UnsupportedOperationException(
                    EnterCodeData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("enterCodeData", data as Serializable)
        }
        // Stores the key with a null value, so the bundle still contains "source" even though it
        // carries nothing.
        bundle.putString("source", null)
        if (Parcelable::class.java.isAssignableFrom(TypeLogin::class.java)) {
            bundle.putParcelable("typeLogin", typeLogin)
        } else {
            if (!Serializable::class.java.isAssignableFrom(TypeLogin::class.java)) {
                throw UnsupportedOperationException(
                    TypeLogin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("typeLogin", typeLogin)
        }
        bundle.putBoolean("fromResume", true)
        navigate(
            R.id.enterCode,
            bundle
        )
    }

    override fun openSuccessResponse(resumeId: Int, vacancyData: ResponseVacancyData) {
        // Builds the AfterExpressResume variant from the resume id and vacancy data itself, unlike
        // ResponseWithResumeCoordinatorImpl.showSuccessResponse, which receives a ready-made type
        // under the same "dialogType" key.
        val dialogType = SuccessResponseDialogType.AfterExpressResume(resumeId, vacancyData)
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java)) {
            bundle.putParcelable("dialogType", dialogType)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java)) {
                throw UnsupportedOperationException(
                    SuccessResponseDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("dialogType", dialogType as Serializable)
        }
        navigate(
            R.id.successResponse,
            bundle,
            navOptions {
                launchSingleTop = true
                // Removes the expressResponse destination and everything above it from the back
                // stack, so going back from the success dialog skips the express form.
                // launchSingleTop keeps a second successResponse from stacking on one already at
                // the top.
                popUpTo(id = R.id.expressResponse) {
                    inclusive = true
                }
            }
        )
    }
}
