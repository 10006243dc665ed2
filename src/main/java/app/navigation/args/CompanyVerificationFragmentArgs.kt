/*
 * Holds the three navigation arguments for the company verification screen and rebuilds them from
 * a Bundle. fromBundle reads companyId, then verificationMarker, then detailMarkers, and throws on
 * the first one missing, so a caller learns of only one missing argument per attempt. equals and
 * hashCode are overridden because the generated data-class versions would compare the
 * detailMarkers array by reference, not by content.
 */
package app.navigation.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.util.Arrays
import ru.melrivel.app2.features.company.domain.entity.company.DetailMarker
import ru.melrivel.app2.features.company.domain.entity.company.Marker

data class CompanyVerificationFragmentArgs(
    val companyId: Int,
    val verificationMarker: Marker,
    val detailMarkers: Array<DetailMarker>
) : NavArgs {
    /**
     * Two instances holding different array objects with equal markers in the same order are
     * equal, because Arrays.equals compares element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanyVerificationFragmentArgs) return false
        return companyId == other.companyId && verificationMarker == other.verificationMarker &&
            Arrays.equals(detailMarkers, other.detailMarkers)
    }

    /**
     * Uses Arrays.hashCode so the hash agrees with equals; for example companyId 1, a marker hash
     * of 0 and an empty array (hash 1) give 31 * (31 * 1 + 0) + 1 = 962.
     */
    override fun hashCode(): Int {
        var result = this.companyId
        result = 31 * result + this.verificationMarker.hashCode()
        result = 31 * result + Arrays.hashCode(this.detailMarkers)
        return result
    }

    companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CompanyVerificationFragmentArgs {
            // The class loader is set before any read so that the marker classes stored in the
            // bundle can be unmarshalled.
            bundle.classLoader = CompanyVerificationFragmentArgs::class.java.classLoader
            val companyId: Int
            if (bundle.containsKey("companyId")) {
                companyId = bundle.getInt("companyId")
                var verificationMarker: Marker?
                if (!bundle.containsKey("verificationMarker")) {
                    throw IllegalArgumentException("Required argument \"verificationMarker\" is missing and does not have an android:defaultValue")
                } else {
                    // This check depends only on the Marker class, so either every call reads the
                    // value or every call throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(Marker::class.java) || Serializable::class.java.isAssignableFrom(
                            Marker::class.java
                        )
                    ) {
                        // If the key is present but holds null, requireNotNull throws
                        // IllegalArgumentException instead of building args with a null marker.
                        verificationMarker = bundle.get("verificationMarker") as Marker?
                        requireNotNull(verificationMarker) {
                            "Argument \"verificationMarker\" is marked as non-null but was passed a null value."
                        }
                    } else {
                        throw UnsupportedOperationException(
                            Marker::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                }

                if (bundle.containsKey("detailMarkers")) {
                    // getParcelableArray gives an untyped Parcelable array, so each element is
                    // cast below, and an element that is not a DetailMarker throws
                    // ClassCastException.
                    val detailMarkers = bundle.getParcelableArray("detailMarkers")
                    requireNotNull(detailMarkers) {
                        "Argument \"detailMarkers\" is marked as non-null but was passed a null value."
                    }

                    // The per-element cast and toTypedArray produce the Array<DetailMarker> the
                    // constructor needs, because the Parcelable array cannot be passed as that
                    // type.
                    val detailMarkersCasted = detailMarkers.map { it as DetailMarker }
                    return CompanyVerificationFragmentArgs(
                        companyId,
                        verificationMarker,
                        detailMarkersCasted.toList().toTypedArray()
                    )
                } else {
                    throw IllegalArgumentException("Required argument \"detailMarkers\" is missing and does not have an android:defaultValue")
                }
            } else {
                // companyId is checked first, so a bundle missing every key reports only
                // companyId.
                throw IllegalArgumentException("Required argument \"companyId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
