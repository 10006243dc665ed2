/*
 * Fragment-result listener that reads the DataRegion stored under the key city and passes it to
 * viewModel.setRegion, which receives null when that key is absent.
 */
package ru.melrivel.app2.features.profile.settings.ui.settings

import android.os.Bundle

import kotlin.jvm.internal.Lambda

import ru.melrivel.app2.components.models.region.DataRegion

internal class ProfileSettingsFragmentSubscribeOnFragmentsResult1(
    @JvmField val `fragment`: ProfileSettingsFragment
) : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
  override fun invoke(p1: String, p2: Bundle) {
          val city=p2.getParcelable<DataRegion>("city")
        `fragment`.viewModel.setRegion(city)
      }
}
