/*
 * Binds to the fragment's onCitizenshipChanged as a one-argument reference and renders a
 * citizenship value into the fragment's binding. Each call sets the country name text, the
 * work-permission checkbox visibility and its checked state, so the three always reflect the same
 * value.
 */
package ru.melrivel.app2.ui.screen.profilesettings.fragment

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import ru.melrivel.app2.components.models.profile.DataCitizenShip

internal class CitizenshipObserver(
    receiver: Any,
) : FunctionReferenceImpl(
        1,
        receiver,
        ProfileSettingsFragment::class.java,
        "onCitizenshipChanged",
        "onCitizenshipChanged(Lru/melrivel/app2/components/models/profile/DataCitizenShip;)V",
        0,
    ),
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The nullable cast accepts null, and any other non-DataCitizenShip object throws
        // ClassCastException.
        val ship = p1 as DataCitizenShip?
        val fragment = receiver as ProfileSettingsFragment
        // A null citizenship or a null country sets the text to null and clears the field.
        fragment.binding.tvCitizenship.text = ship?.country?.name
        // The work permission checkbox is only shown for countries that require it
        fragment.binding.cbHasWorkPermission.visibility =
            if (ship?.country?.workPermissionRequired == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // A null citizenship resets the box to unchecked instead of keeping the previous tick.
        fragment.binding.cbHasWorkPermission.isChecked = ship != null && ship.hasWorkPermission
    }
}
