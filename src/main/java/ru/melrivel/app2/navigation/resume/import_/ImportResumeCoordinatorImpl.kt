/*
 * Drives navigation for the resume import flow on top of BaseCoordinatorImpl, and also serves as
 * the ElbeTraCoordinator, whose two entry points forward to the create and import-from-source
 * methods. Each opening method builds a Bundle of arguments and calls navigate with a destination
 * or global action id, some after unwinding the back stack first. Every object argument goes
 * through the same runtime check. Its declared class is stored as Parcelable when it implements
 * that interface, else as Serializable. Otherwise an UnsupportedOperationException is thrown
 * instead of calling navigate.
 */
package ru.melrivel.app2.navigation.resume.import_

import app.navigation.NavControllerProvider
import importresume.ImportResumeCoordinator
import importnavigation.ElbeTraCoordinator
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import java.io.Serializable
import ru.melrivel.app2.R
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.resume.imported.data.model.ImportResumeAdditionalData
import ru.melrivel.app2.shared.resume.domain.models.SoltaRaData

class ImportResumeCoordinatorImpl(
    navControllerProvider: NavControllerProvider
) : BaseCoordinatorImpl(navControllerProvider), ImportResumeCoordinator, ElbeTraCoordinator {
    override fun openCreateSoltaRa() {
        // The back stack is unwound to vacancyResumesFragment before the new screen is opened, so
        // the build screen is pushed onto the trimmed stack.
        popBackStackTo(R.id.vacancyResumesFragment, true)
        val flowType = CreateSoltaRaType.Common
        val bundle = Bundle()
        // The check runs on the declared class CreateSoltaRaType, not on the Common instance, so
        // the same branch is chosen for every value of that type.
        if (Parcelable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
            bundle.putParcelable("flowType", flowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(CreateSoltaRaType::class.java)) {
                throw UnsupportedOperationException(
                    CreateSoltaRaType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("flowType", flowType as Serializable)
        }
        navigate(R.id.action_global_resumeBuildFragment, bundle)
    }

    override fun closeImportDialog() {
        popBackStackTo(R.id.importResumeDialogFragment, true)
    }

    override fun openSoltaRaWithData(resumeId: Int, additionalData: ImportResumeAdditionalData) {
        val vacancyId = additionalData.vacancyId
        // A vacancy id counts only when it is non-null and above zero: vacancyId 17 yields a
        // Response carrying 17 and resumeId, while null, 0 or -3 fall back to Common(resumeId).
        val soltaRaData = if (vacancyId != null && vacancyId > 0) {
            SoltaRaData.Response(vacancyId, 52, null, resumeId)
        } else {
            SoltaRaData.Common(resumeId)
        }
        // The question key is stored with an explicit null value rather than left absent from the
        // bundle.
        val bundle = Bundle().apply { putString("question", null) }
        if (Parcelable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
            bundle.putParcelable("soltaRaData", soltaRaData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SoltaRaData::class.java)) {
                throw UnsupportedOperationException(
                    SoltaRaData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("soltaRaData", soltaRaData as Serializable)
        }
        navigate(R.id.action_global_resume_flow, bundle)
    }

    override fun openImportFromSource(source: String) {
        popBackStackTo(R.id.vacancyResumesFragment, true)
        // The additional data passed on here is always built from a null argument, whatever source
        // is given.
        val additional = ImportResumeAdditionalData(null)
        val bundle = Bundle().apply { putString("source", source) }
        if (Parcelable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
            bundle.putParcelable("additional", additional as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
                throw UnsupportedOperationException(
                    ImportResumeAdditionalData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("additional", additional as Serializable)
        }
        // Navigation targets the dialog destination id directly rather than a global action.
        navigate(R.id.importResumeDialogFragment, bundle)
    }

    override fun openLoadingDialog(uri: Uri, source: String, additionalData: ImportResumeAdditionalData) {
        val options = navOptions {
            // Inclusive popUpTo removes importFromSourceFragment itself, so going back from the
            // loading dialog skips the source screen.
            popUpTo(R.id.importFromSourceFragment) { inclusive = true }
        }
        val bundle = Bundle()
        // android.net.Uri implements Parcelable, so the file Uri always takes the Parcelable
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            bundle.putParcelable("fileUri", uri)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                throw UnsupportedOperationException(
                    Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("fileUri", uri as Serializable)
        }
        bundle.putString("source", source)
        if (Parcelable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
            bundle.putParcelable("additional", additionalData as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ImportResumeAdditionalData::class.java)) {
                throw UnsupportedOperationException(
                    ImportResumeAdditionalData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("additional", additionalData as Serializable)
        }
        // Only this method passes navOptions; the other methods unwind the stack with separate
        // popBackStackTo calls.
        navigate(R.id.action_global_importResumeLoadingDialogFragment, bundle, options)
    }

    // The create-or-upload sheet (ElbeTraCoordinator): resume creation, or the import from the source
    override fun openTeltaNia() = openCreateSoltaRa()

    /**
     * Forwards the source string unchanged, so the upload entry also unwinds to
     * vacancyResumesFragment and sends the null-built additional data.
     */
    override fun openResumeUpload(source: String) = openImportFromSource(source)
}
