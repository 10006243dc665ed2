/*
 * Holds one navigation argument, an int read from a Bundle under key "id", with -1 when no id is
 * given. Equality and hashing depend only on that value.
 */
package app.profile.diploma;

import navargs.NavArgsHelper;

import androidx.navigation.NavArgs;

import android.os.Bundle;

import text.IntAppender;

public final class ProfileDiplomaFragmentArgs implements NavArgs {
    public final int diplomaId;

    public ProfileDiplomaFragmentArgs() {
        // The -1 default is the same value fromBundle yields when the key is absent.
        this(-1);
    }

    public ProfileDiplomaFragmentArgs(int diplomaId) {
        this.diplomaId = diplomaId;
    }

    public static final ProfileDiplomaFragmentArgs fromBundle(Bundle bundle) {
        int id = -1;
        // The key is read only when the helper reports it present. For example, an empty bundle
        // gives id -1.
        if (NavArgsHelper.prepareAndContains(bundle, "bundle", ProfileDiplomaFragmentArgs.class, "id")) {
            id = bundle.getInt("id");
        }
        return new ProfileDiplomaFragmentArgs(id);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileDiplomaFragmentArgs)) {
            return false;
        }
        ProfileDiplomaFragmentArgs that = (ProfileDiplomaFragmentArgs) other;
        if (this.diplomaId != that.diplomaId) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Hashes the same field that equals compares, so equal args hash alike.
        return Integer.hashCode(this.diplomaId);
    }

    public final String toString() {
        // The label uses the bundle key name "id", not the field name.
        return IntAppender.append(new StringBuilder("ProfileDiplomaFragmentArgs(id="), this.diplomaId, ")");
    }
}
