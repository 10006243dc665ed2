/*
 * Turns profile screen requests into navigation calls. It builds argument bundles by hand, using
 * Bundle keys and destination ids. The class hands the AutoresponseNavigator interface to
 * autoresponseNavigator. It also overrides the base primitives navigateTo, popBackStackTo,
 * hasDestination and isStateSaved to forward to that same navigator, so every navigateTo call
 * written here goes through autoresponseNavigator. Several methods repeat one runtime check that
 * stores a typed argument with putParcelable or putSerializable, and they throw when the type
 * supports neither.
 */
package ru.melrivel.app2.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import app.autoresponse6.AutoresponseNavigator
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import app.autoresponse2.AutoresponseMotivationDialogArgs
import java.io.Serializable
import app.navigation.NavControllerProvider
import newprofile.NewProfileView
import profileactions.ErrorMessageAction
import profileactions.SelectedPageAction
import app.ui.blocking.ResumeRouter
import ru.melrivel.app2.components.models.autoresponse.AutoresponseMetadata
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSourceType
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.shared.autoresponse.domain.models.AutoresponseResumeData
import ru.melrivel.app2.shared.resume.domain.models.ResumeDestination
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

class NewProfileCoordinatorImpl(
    navControllerProvider: NavControllerProvider,
    private val autoresponseNavigator: AutoresponseNavigator,
    private val resumeRouter: ResumeRouter
) : BaseCoordinatorImpl(navControllerProvider), NewProfileView,
    AutoresponseNavigator by autoresponseNavigator {

    /**
     * The resume id travels under the key "cvId", not "resumeId".
     */
    override fun navigateToResumeCounter(resumeId: Int) {
        navigateTo(
            destinationId = 2131361909,
            args = bundleOf("cvId" to resumeId)
        )
    }

    /**
     * The source is always AUTORESPONSE_RESUME_LIST, and a null autoresponseResumeData is passed
     * into the args unchanged.
     */
    override fun openAutoresponseInfo(autoresponseResumeData: AutoresponseResumeData?) {
        val resumeListSource = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_RESUME_LIST)
        navigateTo(
            destinationId = 2131361993,
            args = AutoresponseInfoBottomSheetDialogFragmentArgs(autoresponseResumeData, resumeListSource).toBundle()
        )
    }

    override fun navigateToListEmploy() {
        navigateTo(destinationId = 2131362878)
    }

    override fun navigateToResumeList() {
        navigateTo(destinationId = 2131361972)
    }

    override fun onRetry() {
        navigateTo(
            destinationId = 2131362155,
            args = bundleOf("source" to "my-resumes")
        )
    }

    /**
     * This override and the three below send the base navigation primitives to
     * autoresponseNavigator instead of BaseCoordinatorImpl's own implementation.
     */
    override fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean {
        return autoresponseNavigator.popBackStackTo(destinationId, inclusive)
    }

    override fun hasDestination(destinationId: Int): Boolean {
        return autoresponseNavigator.hasDestination(destinationId)
    }

    /**
     * Calls that name only destinationId take the defaults declared on the overridden method for
     * args, navOptions and navigatorExtras.
     */
    override fun navigateTo(
        destinationId: Int,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        autoresponseNavigator.navigateTo(
            destinationId = destinationId,
            args = args,
            navOptions = navOptions,
            navigatorExtras = navigatorExtras
        )
    }

    override fun isStateSaved(): Boolean {
        return autoresponseNavigator.isStateSaved()
    }

    override fun showLoading() {
        val userStatusSource = UserStatusSource.PROFILE_STATUS_BUTTON
        val args = Bundle()
        // UserStatusSource is stored with putParcelable when it implements Parcelable and with
        // putSerializable otherwise. An enum is Serializable, so it takes the second path.
        if (Parcelable::class.java.isAssignableFrom(UserStatusSource::class.java)) {
            args.putParcelable("userStatusSource", userStatusSource as Parcelable)
        } else {
            // When the type is neither, this throws before any navigation happens.
            if (!Serializable::class.java.isAssignableFrom(UserStatusSource::class.java)) {
                throw UnsupportedOperationException(
                    UserStatusSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("userStatusSource", userStatusSource as Serializable)
        }
        // resumeId is always -1 here, since no resume is involved.
        args.putInt("resumeId", -1)
        navigateTo(
            destinationId = 2131362145,
            args = args
        )
    }

    override fun openAutoresponseSettings(
        autoresponseResumeData: AutoresponseResumeData,
        autoresponseRemoveEntity: ArrayList<AutoresponseResumeData>?,
        source: AutoresponseSource?
    ) {
        autoresponseNavigator.openAutoresponseSettings(
            autoresponseResumeData = autoresponseResumeData,
            autoresponseRemoveEntity = autoresponseRemoveEntity,
            source = source
        )
    }

    override fun openAutoresponseEditor(
        autoresponseResumeData: AutoresponseResumeData,
        source: AutoresponseSource?
    ) {
        autoresponseNavigator.openAutoresponseEditor(
            autoresponseResumeData = autoresponseResumeData,
            source = source
        )
    }

    override fun openAutoresponseMotivation(
        autoresponseResumeData: AutoresponseResumeData,
        source: AutoresponseSource?
    ) {
        autoresponseNavigator.openAutoresponseMotivation(
            autoresponseResumeData = autoresponseResumeData,
            source = source
        )
    }

    override fun onAutoresponseSaved(
        autoresponseResumeData: AutoresponseResumeData?,
        autoresponseMetadata: AutoresponseMetadata?
    ) {
        autoresponseNavigator.onAutoresponseSaved(autoresponseResumeData, autoresponseMetadata)
    }

    /**
     * The args match closeDraneTra's dialog and differ only in the source type, which is the
     * resume promotion banner here.
     */
    override fun onResumeSelected(resume: AutoresponseResumeData?) {
        val resumeAutoresponseSource = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_PROMOTION_BANNER)
        navigateTo(
            destinationId = 2131361995,
            args = AutoresponseMotivationDialogArgs(resume, resumeAutoresponseSource).toBundle()
        )
    }

    /**
     * Same dialog as onResumeSelected, but with the AUTORESPONSE_AFTER_RESUME_BANNER source.
     */
    override fun showResumeDetails(resume: AutoresponseResumeData?) {
        val resumeAutoresponseSource = AutoresponseSource(AutoresponseSourceType.AUTORESPONSE_AFTER_RESUME_BANNER)
        navigateTo(
            destinationId = 2131361995,
            args = AutoresponseMotivationDialogArgs(resume, resumeAutoresponseSource).toBundle()
        )
    }

    override fun showAutoresponseSources(list: ArrayList<AutoresponseResumeData>?, source: AutoresponseSource?) {
        autoresponseNavigator.showAutoresponseSources(list, source)
    }

    override fun setSelectedPosition(position: Int) {
        navigate(SelectedPageAction(position))
    }

    /**
     * Despite the name, this returns nothing and only calls resumeRouter.open().
     */
    override fun getRootNavController() {
        resumeRouter.open()
    }

    /**
     * The resumeId may be null and is passed into SoltaRaData.Common unchanged.
     */
    override fun showResumeCounter(resumeId: Int?) {
        val soltaRaData: SoltaRaData = SoltaRaData.Common(resumeId)
        // bundleOf with a null value still creates the "question" key and maps it to null.
        val args = bundleOf("question" to null)
        if (Parcelable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
            args.putParcelable("soltaRaData", soltaRaData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
                throw UnsupportedOperationException(
                    SoltaRaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("soltaRaData", soltaRaData as Serializable)
        }
        navigateTo(
            destinationId = 2131362985,
            args = args
        )
    }

    override fun showError(errorResId: Int) {
        navigate(ErrorMessageAction(errorResId))
    }

    /**
     * Performs two navigations in a row. The soltaRaData destination is opened first, and the
     * required-block screen is then pushed with its own popUpTo options.
     */
    override fun navigateToResume(id: Int, destination: ResumeDestination?) {
        val soltaRaData: SoltaRaData = SoltaRaData.Common(id)
        val surveyArgs = bundleOf("question" to null)
        if (Parcelable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
            surveyArgs.putParcelable("soltaRaData", soltaRaData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
                throw UnsupportedOperationException(
                    SoltaRaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            surveyArgs.putSerializable("soltaRaData", soltaRaData as Serializable)
        }
        navigateTo(
            destinationId = 2131362241,
            args = surveyArgs
        )
        openResumeForRequiredBlock(id, destination)
    }

    /**
     * Unlike the other methods, this one does not throw when ResumeDestination is neither
     * Parcelable nor Serializable. The key is left out instead, and a null destination is stored
     * as a null value.
     */
    private fun openResumeForRequiredBlock(
        resumeId: Int,
        destinationForRequiredBlock: ResumeDestination? = null
    ) {
        val actionsArgs = bundleOf("resumeId" to resumeId)
        if (Parcelable::class.java.isAssignableFrom(ResumeDestination::class.java)) {
            actionsArgs.putParcelable("destinationForRequiredBlock", destinationForRequiredBlock as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResumeDestination::class.java)) {
            actionsArgs.putSerializable("destinationForRequiredBlock", destinationForRequiredBlock as Serializable?)
        }
        actionsArgs.putString("source", "MOTIVATOR-RESUME-COUNTER")
        navigateTo(
            destinationId = 2131362979,
            args = actionsArgs,
            navOptions = navOptions {
                // The back stack is popped up to and including this destination before the new one
                // is pushed.
                popUpTo(2131362962) {
                    inclusive = true
                }
            }
        )
    }

    /**
     * flowType goes through the same Parcelable-or-Serializable check, so unsupported types throw
     * UnsupportedOperationException.
     */
    override fun openCreateSoltaRa(flowType: CreateSoltaRaType) {
        val args = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
            args.putParcelable("flowType", flowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                throw UnsupportedOperationException(
                    CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("flowType", flowType as Serializable)
        }

        navigateTo(
            destinationId = 2131362240,
            args = args
        )
    }
}
