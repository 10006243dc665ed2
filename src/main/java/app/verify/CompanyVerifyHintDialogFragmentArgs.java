/*
 * Navigation arguments for a dialog, carrying one boolean, isSbbol. fromBundle reads the flag only
 * when NavArgsHelper.prepareAndContains reports the key, and otherwise uses false, the same
 * default as the no-argument constructor. equals, hashCode and toString depend only on that flag,
 * so two instances holding the same value compare equal and hash alike.
 */
package app.verify;

import navargs.NavArgsHelper;

import text.BooleanAppender;

import androidx.navigation.NavArgs;

import android.os.Bundle;

public final class CompanyVerifyHintDialogFragmentArgs implements NavArgs {
    public final boolean isSbbol;

    public CompanyVerifyHintDialogFragmentArgs() {
        this(false);
    }

    public static final CompanyVerifyHintDialogFragmentArgs fromBundle(Bundle bundle) {
        boolean z;
        // A bundle without an "isSbbol" entry yields an instance whose isSbbol is false.
        if (NavArgsHelper.prepareAndContains(bundle, "bundle", CompanyVerifyHintDialogFragmentArgs.class, "isSbbol")) {
            z = bundle.getBoolean("isSbbol");
        } else {
            z = false;
        }
        return new CompanyVerifyHintDialogFragmentArgs(z);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompanyVerifyHintDialogFragmentArgs)) {
            return false;
        }
        return this.isSbbol == ((CompanyVerifyHintDialogFragmentArgs) obj).isSbbol;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isSbbol);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CompanyVerifyHintDialogFragmentArgs(isSbbol=");
        return BooleanAppender.append(sb2, this.isSbbol, ")");
    }

    public CompanyVerifyHintDialogFragmentArgs(boolean z) {
        this.isSbbol = z;
    }
}
