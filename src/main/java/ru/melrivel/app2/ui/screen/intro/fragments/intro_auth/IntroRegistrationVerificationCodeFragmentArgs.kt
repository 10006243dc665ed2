/*
 * Holds this screen's navigation arguments and converts them to and from a Bundle using the keys
 * "login", "is_error" and "beforScreen". Only login is required; the other two fall back to the
 * same defaults as the constructor.
 */
package ru.melrivel.app2.ui.screen.intro.fragments.intro_auth

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class IntroRegistrationVerificationCodeFragmentArgs(
  val login: String,
  val isError: Boolean = false,
  val beforScreen: String = "default_screen_name"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("login", this.login)
    // The key is "is_error", not the property name, so fromBundle must read that same key.
    result.putBoolean("is_error", this.isError)
    result.putString("beforScreen", this.beforScreen)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION")
    fun fromBundle(bundle: Bundle): IntroRegistrationVerificationCodeFragmentArgs {
      // The class loader is set before any read so the bundle can unparcel its contents with this
      // class's loader.
      bundle.setClassLoader(IntroRegistrationVerificationCodeFragmentArgs::class.java.classLoader)
      val __login : String?
      if (bundle.containsKey("login")) {
        __login = bundle.getString("login")
        // A key that is present but holds null is rejected instead of being defaulted.
        if (__login == null) {
          throw IllegalArgumentException("Argument \"login\" is marked as non-null but was passed a null value.")
        }
} else {
        throw IllegalArgumentException("Required argument \"login\" is missing and does not have an android:defaultValue")
}
      val __is_error : Boolean
      if (bundle.containsKey("is_error")) {
        __is_error = bundle.getBoolean("is_error")
} else {
        // A missing is_error key gives false, matching the constructor default.
        __is_error = false
}
      val __beforScreen : String?
      if (bundle.containsKey("beforScreen")) {
        __beforScreen = bundle.getString("beforScreen")
        if (__beforScreen == null) {
          throw IllegalArgumentException("Argument \"beforScreen\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing beforScreen key gets the constructor's default name; only a null value present
        // under the key throws.
        __beforScreen = "default_screen_name"
      }
      // Null values have already thrown above, so these casts only restate the types.
      return IntroRegistrationVerificationCodeFragmentArgs(__login as String, __is_error as Boolean, __beforScreen as String)
    }
  }
}
