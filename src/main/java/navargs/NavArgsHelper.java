package navargs;

import android.os.Bundle;

import java.util.Objects;

/**
 * The check that the generated *Args classes make before they read an argument.
 */
public final class NavArgsHelper {

    private NavArgsHelper() {
    }

    /**
     * Gives the bundle the class loader of the args class (so that its Parcelable and Serializable
     * values can be read), then tells whether it holds the key; name is the bundle parameter's name
     * in the message when the bundle is null.
     */
    public static boolean prepareAndContains(Bundle bundle, String name, Class<?> type, String key) {
        Objects.requireNonNull(bundle, name);
        bundle.setClassLoader(type.getClassLoader());
        return bundle.containsKey(key);
    }
}
