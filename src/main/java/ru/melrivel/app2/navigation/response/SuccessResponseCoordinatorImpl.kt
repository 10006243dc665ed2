/*
 * Opens resume editing from the success-response screen: it wraps the resume id and vacancy data
 * in CreateSoltaRaType.Edit and navigates to createResume. The flow type goes into the Bundle as
 * Parcelable, else as Serializable; otherwise an UnsupportedOperationException is thrown before
 * navigating.
 */
package ru.melrivel.app2.navigation.response

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import java.io.Serializable
import app.navigation.NavControllerProvider
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.resume.flow.ResponseVacancyData
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import successresponse.SuccessResponseCoordinator

class SuccessResponseCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider),
    SuccessResponseCoordinator {

    override fun showEditResume(id: Int, vacancyData: ResponseVacancyData) {
        val flowType = CreateSoltaRaType.Edit(id, vacancyData)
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
                // Pops vacancyCard and everything above it, inclusive, so back from the editor
                // does not return there. launchSingleTop avoids a second createResume on top of
                // one already showing.
                popUpTo(id = R.id.vacancyCard) {
                    inclusive = true
                }
            }
        )
    }
}
