/*
 * Gives typed access to item_notification_settings, a LinearLayout row that holds one
 * SwitchCompat. inflate builds the row and passes it to bind, which finds the switch by id or
 * throws with the id's resource name.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemNotificationSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat notificationSwitch;

    /**
     * Only bind calls this in the code shown, and by then both references are present.
     */
    public ItemNotificationSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat notificationSwitch) {
        this.rootView = rootView;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and only if
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the only way to leave this block without returning is a missing
        // notification_switch.
        missingId: {
            id = R.id.notification_switch;
            SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout and throws ClassCastException
            // otherwise.
            return new ItemNotificationSettingsBinding((LinearLayout) rootView, notificationSwitch);
        }
        // Maps the id to its name, e.g. "ru.melrivel.app2:id/notification_switch".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so a caller binding a tree without this switch fails right
        // away.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
