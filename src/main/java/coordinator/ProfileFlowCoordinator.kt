/*
 * Implements IndustrySelector on top of BaseCoordinatorImpl's navigation helpers. Each open method
 * goes to one industry destination and passes any arguments in a Bundle. backToProfile pops the
 * back stack down to the profile screen.
 */
package coordinator

import app.navigation.NavControllerProvider
import app.feature.retry.IndustrySelector
import ru.melrivel.app2.R
import ru.melrivel.app2.components.navigation.coordinator.BaseCoordinatorImpl
import android.os.Bundle

class ProfileFlowCoordinator(navControllerProvider: NavControllerProvider) :
	BaseCoordinatorImpl(navControllerProvider), IndustrySelector {

	override fun openIndustries() {
		this.navigateWithDefaults(R.id.toViewIndustriesFrag)
	}

	override fun openIndustrySelection(title: String, description: String) {
		val bundle = Bundle().apply {
			this.putString("title", title)
			// The description is stored under the key "subtitle", so the target screen must read
			// that key, not "description".
			this.putString("subtitle", description)
		}
		this.navigateWithDefaults(R.id.toSelectIndustriesFrag, bundle)
	}

	override fun openIndustryCategory(isSelected: Int) {
		// Despite its name, isSelected is sent as the industry id under "industryId".
		navigateWithDefaults(R.id.toSelectIndustryCategory, Bundle().apply { putInt("industryId", isSelected) })
	}

	override fun backToProfile() {
		// The false flag is passed unchanged to popBackStackTo along with the profile destination.
		this.popBackStackTo(R.id.profileFrag, false)

	}
}
