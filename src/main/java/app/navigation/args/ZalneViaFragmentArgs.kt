/*
 * Wraps one optional company argument and reads it from a Bundle. The key must be present, but its
 * value may be null, which gives args with company null. Only hashCode is overridden, so equals is
 * still the generated data-class comparison.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.melrivel.app2.components.models.company.CompanyIdName

data class ZalneViaFragmentArgs(
    val company: CompanyIdName?
) : NavArgs {
    override fun hashCode(): Int {
        // A null company hashes to 0, which matches the generated equals treating two null
        // companies as equal.
        return this.company?.hashCode() ?: 0
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ZalneViaFragmentArgs {
            bundle.classLoader = ZalneViaFragmentArgs::class.java.classLoader
            var companyVar: CompanyIdName?
            if (!bundle.containsKey("company")) {
                throw IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(CompanyIdName::class.java) || Serializable::class.java.isAssignableFrom(
                        CompanyIdName::class.java
                    )
                ) {
                    // There is no null check here, unlike the non-null arguments, so a stored null
                    // passes straight into the args.
                    companyVar = bundle.get("company") as CompanyIdName?
                } else {
                    throw UnsupportedOperationException(
                        CompanyIdName::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            return ZalneViaFragmentArgs(companyVar)
        }
    }
}
