/*
 * Navigation arguments for the responses screen, carrying a single int, cvId. fromBundle reads
 * cvId only when NavArgsHelper reports the key present and otherwise uses -1. Equality, hash code
 * and text form all depend on cvId alone.
 */
package app.responds;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import navargs.NavArgsHelper;

import text.IntAppender;

public final class RespondsFragmentArgs implements NavArgs {
    public final int cvId;

    /**
     * Gives the same -1 that fromBundle uses when the bundle has no cvId.
     */
    public RespondsFragmentArgs() {
        this.cvId = -1;
    }

    public static final RespondsFragmentArgs fromBundle(Bundle bundle) {
        int iR;
        // For example, a bundle holding cvId 42 yields args with cvId 42, and a bundle without the
        // key yields -1.
        if (NavArgsHelper.prepareAndContains(bundle, "bundle", RespondsFragmentArgs.class, "cvId")) {
            iR = bundle.getInt("cvId");
        } else {
            iR = -1;
        }
        return new RespondsFragmentArgs(iR);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RespondsFragmentArgs)) {
            return false;
        }
        // Two instances with the same cvId are equal, consistent with the hash code, which is also
        // built from cvId alone.
        return this.cvId == ((RespondsFragmentArgs) obj).cvId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.cvId);
    }

    @Override
    public final String toString() {
        return IntAppender.append(new StringBuilder("RespondsFragmentArgs(cvId="), this.cvId, ")");
    }

    public RespondsFragmentArgs(int i) {
        this.cvId = i;
    }
}
