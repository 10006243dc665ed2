/*
 * Carries a required array of selected ProfessionalSkill items and an optional position string to
 * a navigation destination, and rebuilds them from a Bundle. selectedSkills must be present and
 * non-null or fromBundle throws IllegalArgumentException; position becomes null when its key is
 * absent.
 */
package app.navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.melrivel.app2.components.models.professional.skills.ProfessionalSkill

class ResumeSkillsSuggesterFragmentArgs(
  public val selectedSkills: Array<ProfessionalSkill>,
  public val position: String? = null
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ResumeSkillsSuggesterFragmentArgs

    // Arrays are compared by reference here, as in a data class
    if (selectedSkills != other.selectedSkills) return false
    if (position != other.position) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = selectedSkills.contentHashCode()
    // Folds in position with the usual 31 multiplier; a null position adds 0.
    result = 31 * result + (position?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ResumeSkillsSuggesterFragmentArgs(selectedSkills=${selectedSkills.contentToString()}, position=$position)"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResumeSkillsSuggesterFragmentArgs {
      // Set first so the Parcelable elements of the array can be unmarshalled with this class's
      // loader.
      bundle.setClassLoader(ResumeSkillsSuggesterFragmentArgs::class.java.classLoader)
      val __selectedSkillsKey = "selectedSkills"
      val _selectedSkills : Array<ProfessionalSkill>?
      if (bundle.containsKey(__selectedSkillsKey)) {
        val __selectedSkills = bundle.getParcelableArray("selectedSkills")
        if (__selectedSkills != null) {
          // Each element is cast separately because the Bundle yields a Parcelable array; an
          // element of the wrong type throws ClassCastException.
          _selectedSkills = Array<ProfessionalSkill>(__selectedSkills.size) { __selectedSkills[it]
              as ProfessionalSkill }
        } else {
          throw IllegalArgumentException("Argument \"selectedSkills\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedSkills\" is missing and does not have an android:defaultValue")
      }
      val __positionKey = "position"
      val _position : String?
      if (bundle.containsKey(__positionKey)) {
        // A key that is present but holds null also gives null, so here an absent position and a
        // null position look the same.
        _position = bundle.getString("position")
      } else {
        _position = null
      }
      return ResumeSkillsSuggesterFragmentArgs(_selectedSkills, _position)
    }
  }
}
