/*
 * Reads an ActivityResult from a Bundle. On API 34 and above it uses the class-checked getter;
 * below that it uses the untyped getter plus an instance check. The nested helpers call the typed
 * Bundle getters directly, with no version check.
 */
package app.compat.core;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.activity.result.ActivityResult;

import java.io.Serializable;
import java.util.ArrayList;

public final class ParcelableCompat {
    public static Object getActivityResult(Bundle bundle, String key) {
        if (Build.VERSION.SDK_INT >= 34) {
            return ParcelableCompatImpl.getParcelable(bundle, key, ActivityResult.class);
        }
        Parcelable parcelable = bundle.getParcelable(key);
        // A missing key and a value of another Parcelable type both give null, rather than a
        // ClassCastException later.
        return !ActivityResult.class.isInstance(parcelable) ? null : parcelable;
    }

    public static final class ParcelableCompatImpl {
        /**
         * The platform returns null when the key is missing or the stored value is not of the
         * requested class.
         */
        public static <T> T getParcelable(Bundle bundle, String key, Class<T> type) {
            T t = bundle.getParcelable(key, type);
            return t;
        }

        public static <T> T[] getParcelableArray(Bundle bundle, String key, Class<T> type) {
            T[] arrayOfParcelable = (T[]) bundle.getParcelableArray(key, type);
            return arrayOfParcelable;
        }

        public static <T> ArrayList<T> getParcelableArrayList(Bundle bundle, String key, Class<? extends T> type) {
            return bundle.getParcelableArrayList(key, type);
        }

        public static <T extends Serializable> T getSerializable(Bundle bundle, String key, Class<T> type) {
            T t = (T) bundle.getSerializable(key, type);
            return t;
        }

        public static <T> SparseArray<T> getSparseParcelableArray(Bundle bundle, String key, Class<? extends T> type) {
            return bundle.getSparseParcelableArray(key, type);
        }
    }
}
