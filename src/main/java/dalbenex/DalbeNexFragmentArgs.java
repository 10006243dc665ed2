/*
 * Navigation arguments that hold one restartApp flag, which fromBundle reads from a Bundle and
 * sets to false when absent. Equality, hashing and the text form all use only that flag.
 */
package dalbenex;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.dispatch.MixedHelper;
import navargs.NavArgsHelper;

public final class DalbeNexFragmentArgs implements NavArgs {
    public final boolean restartApp;

    /**
     * With no arguments, restartApp defaults to false, the same as fromBundle gives for a missing
     * key.
     */
    public DalbeNexFragmentArgs() {
        this(false);
    }

    public DalbeNexFragmentArgs(boolean restartApp) {
        this.restartApp = restartApp;
    }

    /**
     * Example: a bundle with restartApp=true gives true, and a bundle without the key gives false.
     * The key is read only after NavArgsHelper.prepareAndContains reports it present.
     */
    public static final DalbeNexFragmentArgs fromBundle(Bundle bundle) {
        boolean restartApp;
        if (NavArgsHelper.prepareAndContains(bundle, "bundle", DalbeNexFragmentArgs.class, "restartApp")) {
            restartApp = bundle.getBoolean("restartApp");
        } else {
            restartApp = false;
        }
        return new DalbeNexFragmentArgs(restartApp);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DalbeNexFragmentArgs)) {
            return false;
        }
        DalbeNexFragmentArgs other = (DalbeNexFragmentArgs) obj;
        return this.restartApp == other.restartApp;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.restartApp);
    }

    /**
     * The prefix, the flag and the closing parenthesis are joined by MixedHelper.appendBoolean.
     */
    public final String toString() {
        return MixedHelper.appendBoolean(new StringBuilder("DalbeNexFragmentArgs(restartApp="), this.restartApp, ")");
    }
}
