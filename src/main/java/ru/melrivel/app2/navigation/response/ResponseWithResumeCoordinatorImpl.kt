/*
 * Routes the response-with-resume flow to the autoresponse motivator, resume creation, express
 * response, success dialog and button screens. Every method except showButtonScreen navigates with
 * launchSingleTop and pops up to vacancyCard inclusive, so the vacancy card and anything stacked
 * above it leave the back stack as the new screen opens. Typed arguments go into the Bundle as
 * Parcelable, else as Serializable; otherwise an UnsupportedOperationException is thrown and
 * nothing navigates. No state is kept between calls.
 */
package ru.melrivel.app2.navigation.response

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import java.io.Serializable
import app.navigation.NavControllerProvider
import response.view.ResponseWithResumeCoordinator
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.response.models.SuccessResponseDialogType

class ResponseWithResumeCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider),
    ResponseWithResumeCoordinator {

    override fun showAutoresponseMotivator(data: AutoresponseResumeData) {
        navigate(
            R.id.autoresponseInfo,
            AutoresponseInfoBottomSheetDialogFragmentArgs(
                data,
                AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESPONSE_WITH_RESUME)
            ).toBundle(),
            navOptions {
                launchSingleTop = true
                // Because the pop is inclusive, a back press from the motivator does not land on
                // the vacancy card.
                popUpTo(id = R.id.vacancyCard) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * Unlike the other methods, this one uses no navOptions, so the button screen is pushed on top
     * and the vacancy card stays in the back stack.
     */
    override fun showButtonScreen(buttonText: String) {
        navigate(
            R.id.buttonScreen,
            Bundle().apply { putString("buttonText", buttonText) }
        )
    }

    override fun openCreateSoltaRa(vacancyData: ResponseVacancyData) {
        // Wraps the vacancy in the ResponseV2 flow type.
        // SuccessResponseCoordinatorImpl.showEditResume opens the same createResume destination
        // under the same "flowType" key, but with an Edit value.
        val flowType = CreateSoltaRaType.ResponseV2(vacancyData)
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
            bundle.putParcelable("flowType", flowType)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                throw UnsupportedOperationException(
                    CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("flowType", flowType as Serializable)
        }
        navigate(
            R.id.createResume,
            bundle,
            navOptions {
                launchSingleTop = true
                popUpTo(id = R.id.vacancyCard) {
                    inclusive = true
                }
            }
        )
    }

    override fun openExpressResponse(vacancyData: ResponseVacancyData) {
        val bundle = Bundle()
        // Passes the vacancy data as is, with no wrapper type. The expressResponse destination
        // opened here is the one that ExpressResponseCoordinatorImpl.openSuccessResponse later
        // pops inclusively.
        if (Parcelable::class.java.isAssignableFrom(ResponseVacancyData::class.java)) {
            bundle.putParcelable("vacancyData", vacancyData)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ResponseVacancyData::class.java)) {
                throw UnsupportedOperationException(
                    ResponseVacancyData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("vacancyData", vacancyData as Serializable)
        }
        navigate(
            R.id.expressResponse,
            bundle,
            navOptions {
                launchSingleTop = true
                popUpTo(id = R.id.vacancyCard) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * Stores whatever SuccessResponseDialogType the caller built.
     * ExpressResponseCoordinatorImpl.openSuccessResponse uses the same key and destination but
     * pops to expressResponse instead of vacancyCard.
     */
    override fun showSuccessResponse(type: SuccessResponseDialogType) {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java)) {
            bundle.putParcelable("dialogType", type)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SuccessResponseDialogType::class.java)) {
                throw UnsupportedOperationException(
                    SuccessResponseDialogType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("dialogType", type as Serializable)
        }
        navigate(
            R.id.successResponse,
            bundle,
            navOptions {
                launchSingleTop = true
                popUpTo(id = R.id.vacancyCard) {
                    inclusive = true
                }
            }
        )
    }
}
