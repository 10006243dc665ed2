/*
 * Builds typed access to the item_new_vacancy_notifications layout: a date text, a message text,
 * an icon in a background frame, and a separator. Callers get an instance from one of the inflate
 * methods, which inflate the layout and defer to bind, or from bind directly on an existing tree.
 * bind checks the five children in order and builds the object only when all of them are present.
 * The view references are final and shared with the view tree, so changes made through them show
 * up in the row.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Construction through bind guarantees that each view field refers to a view that exists in the
 * tree.
 */
public final class ItemNewVacancyNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateNewVacancyNotifications;

    @NonNull
    public final FrameLayout iconBgNotifications;

    @NonNull
    public final ImageView iconImgNotifications;

    @NonNull
    public final View lastSeparatorNotifications;

    @NonNull
    public final TextView messageNewVacancyNotifications;

    /**
     * This points to the same ConstraintLayout as rootView; both come from the one cast of the
     * view given to bind.
     */
    @NonNull
    public final ConstraintLayout root;

    public ItemNewVacancyNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateNewVacancyNotifications, @NonNull FrameLayout iconBgNotifications,
            @NonNull ImageView iconImgNotifications, @NonNull View lastSeparatorNotifications,
            @NonNull TextView messageNewVacancyNotifications, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.dateNewVacancyNotifications = dateNewVacancyNotifications;
        this.iconBgNotifications = iconBgNotifications;
        this.iconImgNotifications = iconImgNotifications;
        this.lastSeparatorNotifications = lastSeparatorNotifications;
        this.messageNewVacancyNotifications = messageNewVacancyNotifications;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the returned root is detached and has no
     * parent-derived layout params.
     */
    @NonNull
    public static ItemNewVacancyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewVacancyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so adding the view to the parent is left to the
        // explicit check that follows.
        View root = inflater.inflate(R.layout.item_new_vacancy_notifications, parent, false);
        // This check requires a non-null parent when attachToParent is true; otherwise addView is
        // called on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewVacancyNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single failure exit: any miss jumps past the return to code
        // that reads id, which was set just before the failed search.
        missingId: {
            id = R.id.date_new_vacancy_notifications;
            TextView dateNewVacancyNotifications = ViewBindings.findChildViewById(rootView, id);
            if (dateNewVacancyNotifications == null) {
                break missingId;
            }

            id = R.id.icon_bg_notifications;
            FrameLayout iconBgNotifications = ViewBindings.findChildViewById(rootView, id);
            if (iconBgNotifications == null) {
                break missingId;
            }

            id = R.id.icon_img_notifications;
            ImageView iconImgNotifications = ViewBindings.findChildViewById(rootView, id);
            if (iconImgNotifications == null) {
                break missingId;
            }

            id = R.id.last_separator_notifications;
            View lastSeparatorNotifications = ViewBindings.findChildViewById(rootView, id);
            if (lastSeparatorNotifications == null) {
                break missingId;
            }

            id = R.id.message_new_vacancy_notifications;
            TextView messageNewVacancyNotifications = ViewBindings.findChildViewById(rootView, id);
            if (messageNewVacancyNotifications == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, this throws ClassCastException rather than
            // the missing-view error below.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ItemNewVacancyNotificationsBinding((ConstraintLayout) rootView, dateNewVacancyNotifications, iconBgNotifications, iconImgNotifications, lastSeparatorNotifications, messageNewVacancyNotifications, root);
        }
        // Gives the full resource name, e.g. "ru.melrivel.app2:id/last_separator_notifications".
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time with the resource name, so a layout that has dropped one of these ids
        // is reported before any field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
