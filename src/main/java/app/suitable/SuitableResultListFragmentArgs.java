/*
 * Navigation argument holder for one required integer, cvId. It is parsed from a Bundle, and
 * equality, hash and string form all depend on that value alone.
 */
package app.suitable;

import androidx.navigation.NavArgs;
import navargs.NavArgsHelper;

import android.os.Bundle;

import text.IntAppender;

public final class SuitableResultListFragmentArgs implements NavArgs {
    public final int cvId;

    public SuitableResultListFragmentArgs(int cvId) {
        this.cvId = cvId;
    }

    /**
     * Throws IllegalArgumentException when cvId is absent, since it has no default; otherwise
     * reads it with getInt.
     */
    public static final SuitableResultListFragmentArgs fromBundle(Bundle bundle) {
        boolean containsBundleKey = NavArgsHelper.prepareAndContains(bundle, "bundle", SuitableResultListFragmentArgs.class, "cvId");
        if (!containsBundleKey) {
            throw new IllegalArgumentException("Required argument \"cvId\" is missing and does not have an android:defaultValue");
        }

        int cvFragmentId = bundle.getInt("cvId");
        return new SuitableResultListFragmentArgs(cvFragmentId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            boolean instance = obj instanceof SuitableResultListFragmentArgs;
            if (!instance) {
                return false;
            }
            SuitableResultListFragmentArgs other = (SuitableResultListFragmentArgs) obj;
            // Two instances are equal exactly when their cvId values match.
            return this.cvId == other.cvId;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals. Integer.hashCode returns the value itself, so cvId 42 hashes to 42.
        return Integer.hashCode(this.cvId);
    }

    @Override
    public final String toString() {
        StringBuilder init = new StringBuilder("SuitableResultListFragmentArgs(cvId=");
        int i = this.cvId;
        return IntAppender.append(init, i, ")");
    }
}
