/*
 * Maps the item_new_offer_notifications layout onto final fields for the offer date, offer
 * message, icon background, icon image and last separator. inflate creates the view tree and can
 * add it to a parent, then hands it to bind. bind searches the root's children by id in a fixed
 * order and either builds the object or throws. Nothing in this class changes after construction,
 * so a holder can keep one instance per row view.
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
 * Every instance comes out of bind with all references present, so code using the fields does not
 * need to check them for null.
 */
public final class ItemNewOfferNotificationsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateNewOfferNotifications;

    @NonNull
    public final FrameLayout iconBgNotifications;

    @NonNull
    public final ImageView iconImgNotifications;

    @NonNull
    public final View lastSeparatorNotifications;

    @NonNull
    public final TextView messageNewOfferNotifications;

    /**
     * This refers to the same object as rootView, because bind casts the root once for each of the
     * two parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    public ItemNewOfferNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateNewOfferNotifications, @NonNull FrameLayout iconBgNotifications,
            @NonNull ImageView iconImgNotifications, @NonNull View lastSeparatorNotifications,
            @NonNull TextView messageNewOfferNotifications, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.dateNewOfferNotifications = dateNewOfferNotifications;
        this.iconBgNotifications = iconBgNotifications;
        this.iconImgNotifications = iconImgNotifications;
        this.lastSeparatorNotifications = lastSeparatorNotifications;
        this.messageNewOfferNotifications = messageNewOfferNotifications;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no container, which leaves the row unattached and without
     * layout params from a parent.
     */
    @NonNull
    public static ItemNewOfferNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewOfferNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for its layout params only; the view is attached by hand just
        // below, and only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.item_new_offer_notifications, parent, false);
        // attachToParent set to true with a null parent makes addView run on null and throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewOfferNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so when a lookup misses and the code breaks out,
        // id still holds that view's id for the error message.
        missingId: {
            id = R.id.date_new_offer_notifications;
            TextView dateNewOfferNotifications = ViewBindings.findChildViewById(rootView, id);
            if (dateNewOfferNotifications == null) {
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

            id = R.id.message_new_offer_notifications;
            TextView messageNewOfferNotifications = ViewBindings.findChildViewById(rootView, id);
            if (messageNewOfferNotifications == null) {
                break missingId;
            }

            // If the root is not a ConstraintLayout, the cast throws ClassCastException here,
            // after all the child lookups have already passed.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ItemNewOfferNotificationsBinding((ConstraintLayout) rootView, dateNewOfferNotifications, iconBgNotifications, iconImgNotifications, lastSeparatorNotifications, messageNewOfferNotifications, root);
        }
        // Resolves the id to a readable name such as
        // "ru.melrivel.app2:id/date_new_offer_notifications".
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as an unchecked NullPointerException, so a mismatch between layout and
        // class shows up where the row is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
