/*
 * Holds the LinearLayout root of the one-line confirm dialog layout and its five required
 * children: title and message TextViews, an ImageView close control and two ActionButton views.
 * inflate builds the layout and passes it to bind. bind looks the children up in field order and
 * throws at the first one missing, naming its resource id. The constructor is private, leaving
 * inflate and bind as the only ways to create one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import ru.melrivel.app2.components.ui.view.ActionButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * Binding of dialog_message_one_line: a title, a message, a close view and the cancel and accept buttons of
 * dialog.ConfirmBottomSheetDialog.
 */
public final class DialogMessageOneLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final ActionButton cancelButton;
    @NonNull
    public final ActionButton acceptButton;

    private DialogMessageOneLineBinding(@NonNull LinearLayout root, @NonNull TextView titleTextView, @NonNull TextView messageTextView, @NonNull ImageView closeView, @NonNull ActionButton cancelButton, @NonNull ActionButton acceptButton) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.closeView = closeView;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMessageOneLineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved against any container,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageOneLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the inflated root that bind
        // needs rather than the parent; parent is still given so that the root's layout parameters
        // are resolved.
        View view = inflater.inflate(R.layout.dialog_message_one_line, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogMessageOneLineBinding bind(@NonNull View rootView) {
        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.titleTextView)));
        }
        TextView messageTextView = ViewBindings.findChildViewById(rootView, R.id.messageTextView);
        if (messageTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.messageTextView)));
        }
        ImageView closeView = ViewBindings.findChildViewById(rootView, R.id.closeView);
        if (closeView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeView)));
        }
        // findChildViewById is generic, so the result is assigned to ActionButton without a
        // written cast; a view of another class under this id fails at this assignment with
        // ClassCastException.
        ActionButton cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancelButton);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.cancelButton)));
        }
        ActionButton acceptButton = ViewBindings.findChildViewById(rootView, R.id.acceptButton);
        if (acceptButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.acceptButton)));
        }
        // Only a LinearLayout root passes this cast.
        return new DialogMessageOneLineBinding((LinearLayout) rootView, titleTextView, messageTextView, closeView, cancelButton, acceptButton);
    }
}
