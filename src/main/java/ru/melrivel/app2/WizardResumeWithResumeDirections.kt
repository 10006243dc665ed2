/*
 * Builds the directions for the action that closes the resume wizard and goes to the motivator
 * screen, passing the vacancy id and the region id.
 */
package ru.melrivel.app2

import android.os.Bundle
import androidx.navigation.NavDirections

public class WizardResumeWithResumeDirections private constructor() {
  private data class CloseWizardToMotivator(
    public val vacancyId: Int,
    public val regionId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.closeWizardToMotivator

    public override val arguments: Bundle
      get() {
        // A new Bundle is built from the two stored ids on every read.
        val result = Bundle()
        result.putInt("vacancyId", this.vacancyId)
        result.putInt("regionId", this.regionId)
        return result
      }
  }

  public companion object {
    public fun closeWizardToMotivator(vacancyId: Int, regionId: Int): NavDirections =
        CloseWizardToMotivator(vacancyId, regionId)
  }
}
