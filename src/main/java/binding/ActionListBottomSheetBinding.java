/*
 * Holds the LinearLayout root and the four required children of the action list bottom sheet
 * layout, found once so the dialog reaches them as fields. Both inflate methods create the layout
 * and hand it to bind. bind checks the children in field order and throws a NullPointerException
 * naming the first absent id. The constructor is private, so instances come only from inflate or
 * bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding of action_list_bottom_sheet: an icon, a title, a subtitle and one action button of
 * dialog.MessageBottomSheetDialog.
 */
public final class ActionListBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final MaterialButton actionButton;

    private ActionListBottomSheetBinding(@NonNull LinearLayout root, @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull MaterialButton actionButton) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionListBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets it resolve the root's layout parameters, while always passing false
        // makes the inflater return the layout's own root rather than the parent; bind needs that
        // root.
        View view = inflater.inflate(R.layout.action_list_bottom_sheet, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionListBottomSheetBinding bind(@NonNull View rootView) {
        ImageView iconView = ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (iconView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iconView)));
        }
        TextView titleView = ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleView)));
        }
        TextView subtitleView = ViewBindings.findChildViewById(rootView, R.id.subtitleView);
        if (subtitleView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.subtitleView)));
        }
        MaterialButton actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.actionButton)));
        }
        return new ActionListBottomSheetBinding((LinearLayout) rootView, iconView, titleView, subtitleView, actionButton);
    }
}
