/*
 * Turns the item_new_message_notifications layout into typed references to its views. Both inflate
 * methods build the view tree and pass it to bind, which looks up each required child by id and
 * stops at the first one that is absent. After that, callers set the date text, message text, icon
 * and separator through the final fields. bind can also be called on its own with a tree inflated
 * elsewhere, but only if that tree's root is a ConstraintLayout.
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
 * After bind succeeds, every field holds a view, because the constructor call is reached only once
 * all five lookups have found one.
 */
public final class ItemNewMessageNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateNewMessageNotifications;

    @NonNull
    public final FrameLayout iconBgNotifications;

    @NonNull
    public final ImageView iconImgNotifications;

    @NonNull
    public final View lastSeparatorNotifications;

    @NonNull
    public final TextView messageNewMessageNotifications;

    /**
     * This is the same ConstraintLayout object as rootView, because bind passes the cast root view
     * for both parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    public ItemNewMessageNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateNewMessageNotifications, @NonNull FrameLayout iconBgNotifications,
            @NonNull ImageView iconImgNotifications, @NonNull View lastSeparatorNotifications,
            @NonNull TextView messageNewMessageNotifications, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.dateNewMessageNotifications = dateNewMessageNotifications;
        this.iconBgNotifications = iconBgNotifications;
        this.iconImgNotifications = iconImgNotifications;
        this.lastSeparatorNotifications = lastSeparatorNotifications;
        this.messageNewMessageNotifications = messageNewMessageNotifications;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the view gets no layout params from a container
     * until someone adds it.
     */
    @NonNull
    public static ItemNewMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the inflater the parent while its attach flag is false lets the parent supply
        // layout params without adding the view, so the add below happens only on request.
        View root = inflater.inflate(R.layout.item_new_message_notifications, parent, false);
        // If attachToParent is true and parent is null, the call below is made on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewMessageNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so a break leaves id naming the
        // first view, in this order, that was not found, and the later lookups never run.
        missingId: {
            id = R.id.date_new_message_notifications;
            TextView dateNewMessageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (dateNewMessageNotifications == null) {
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

            id = R.id.message_new_message_notifications;
            TextView messageNewMessageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (messageNewMessageNotifications == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the bound tree's root is not a
            // ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ItemNewMessageNotificationsBinding((ConstraintLayout) rootView, dateNewMessageNotifications, iconBgNotifications, iconImgNotifications, lastSeparatorNotifications, messageNewMessageNotifications, root);
        }
        // Turns the numeric id into its resource name, e.g.
        // "ru.melrivel.app2:id/icon_bg_notifications", for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks one of these ids fails here, at bind time, with the resource name in
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
