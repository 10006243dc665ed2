/*
 * Builds argument bundles for screens and dialogs and hands each one to navigate, inherited from
 * BaseCoordinatorImpl, together with a destination id. Each open method fills its own Bundle with
 * the keys that destination reads, or gets them from an args class's toBundle. Model types are
 * stored as Parcelable or Serializable depending on a runtime check of their class. The class
 * keeps no state of its own beyond the NavControllerProvider it passes to the base class.
 */
package app.coordinator

import android.os.Bundle
import android.os.Parcelable
import app.autoresponse.ui.AutoresponseInfoBottomSheetDialogFragmentArgs
import app.navigation.NavControllerProvider
import velverex.VelveRexFragmentArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.autoresponse.AutoresponseSource
import ru.melrivel.app2.components.models.company.DataCompany
import ru.melrivel.app2.components.models.resume.flow.CreateSoltaRaType
import ru.melrivel.app2.components.models.dalbenex.DataDalbeNexCode
import ru.melrivel.app2.components.models.searchfilter.filterresponse.SearchFilter
import ru.melrivel.app2.components.models.userstatus.UserStatusSource
import ru.melrivel.app2.components.models.vacancy.DataVacancy
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import ru.melrivel.app2.features.search.domain.models.CareerPotentialData
import ru.melrivel.app2.shared.analytics.utils.ParamsBundle

class NavigationCoordinatorImpl(
    navController: NavControllerProvider
) : BaseCoordinatorImpl(navController), NavigationCoordinator {
    override fun openVacancy(
        vacancy: DataVacancy,
        recommendationId: String?,
        paramsBundle: ParamsBundle?
    ) {
        // The keys must match the argument names the vacancy destination reads. searchId is always
        // null and both flags are always false, so callers of this method cannot set them.
        val bundle = Bundle()
        bundle.putInt("id", vacancy.id)
        bundle.putString("searchId", null)
        bundle.putString("recommendation_id", recommendationId)
        // The check is made on the declared class ParamsBundle, not on the paramsBundle value, so
        // a null paramsBundle is still stored as null. If ParamsBundle is neither Parcelable nor
        // Serializable, the additionalParams key is not written at all.
        if (Parcelable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putParcelable("additionalParams", paramsBundle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParamsBundle::class.java)) {
            bundle.putSerializable("additionalParams", paramsBundle)
        }
        bundle.putBoolean("swipable", false)
        bundle.putBoolean("from_similar_company_vacancies", false)
        navigate(R.id.fragmentVacancy, bundle)
    }
    override fun openDalbeNex(source: String?) {
        val bundle = Bundle()
        bundle.putString("customTitle", null)
        // No auth code is passed; the null is stored under whichever bundle type DataDalbeNexCode
        // supports.
        if (Parcelable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            bundle.putParcelable("dalbeNexCode", null)
        } else if (Serializable::class.java.isAssignableFrom(DataDalbeNexCode::class.java)) {
            bundle.putSerializable("dalbeNexCode", null)
        }
        bundle.putString("source", source)
        navigate(R.id.fragmentDalbeNex, bundle)
    }
    override fun openUserStatus(source: UserStatusSource) {
        val bundle = Bundle()
        // Unlike openVacancy, a type that is neither Parcelable nor Serializable makes this method
        // throw UnsupportedOperationException before navigate is reached.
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
        // resumeId is always -1 when the sheet is opened through this method.
        bundle.putInt("resumeId", -1)
        navigate(R.id.bottomSheetUserStatus, bundle)
    }
    override fun openCompany(id: Int) {
        val bundle = Bundle()
        bundle.putInt("company_id", id)
        // region_id is always 0 here, and only the company id comes from the caller.
        bundle.putInt("region_id", 0)
        navigate(R.id.fragmentCompany, bundle)
    }
    override fun openSearch() {
        val bundle = Bundle()
        // The query key is written but holds null.
        bundle.putString("query", null)
        navigate(R.id.fragmentSearch, bundle)
    }
    override fun openCreateResume() {
        navigate(R.id.resumeProfileFormFragment)
    }
    override fun openCompanyVacancies(dataCompany: DataCompany, filter: SearchFilter?) {
        // VelveRexFragmentArgs owns the key names, so they are not written here. filter may be
        // null.
        navigate(
            R.id.velveRexFragment,
            VelveRexFragmentArgs(dataCompany, filter).toBundle()
        )
    }
    override fun openAutoresponse(source: AutoresponseSource?) {
        // The first constructor argument is always null, and only source comes from the caller.
        navigate(
            R.id.autoresponseBottomSheet,
            AutoresponseInfoBottomSheetDialogFragmentArgs(null, source).toBundle()
        )
    }
    override fun openCareerPotential(careerPotentialData: CareerPotentialData) {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CareerPotentialData::class.java)) {
            bundle.putParcelable("careerPotentialData", careerPotentialData)
        } else {
            // This is the same fallback as in openUserStatus: a type that cannot go into a Bundle
            // throws UnsupportedOperationException instead of navigating.
            if (!Serializable::class.java.isAssignableFrom(CareerPotentialData::class.java)) {
                throw UnsupportedOperationException(
                    CareerPotentialData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("careerPotentialData", careerPotentialData as Serializable)
        }
        navigate(R.id.fragmentCareerPotential, bundle)
    }
    override fun openMainScreen() {
        navigate(R.id.mainFragment)
    }
    override fun openCreateSoltaRa() {
        // The flow type is always CreateSoltaRaType.Common, because there is no parameter for
        // choosing another one.
        val flowType = CreateSoltaRaType.Common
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
        navigate(R.id.resumeWizardFragment, bundle)
    }
}
