/*
 * Holds the LinearLayout root of the centered message dialog layout with its title, its message
 * and two MaterialButton children. inflate creates the layout and hands it to bind. bind looks the
 * children up one after another and builds the binding only when all four exist. It uses nested
 * checks that share one id variable, which leads to a single throw.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.melrivel.app2.R;

/**
 * Binding of dialog_message_centered: a title, a message and the cancel and accept buttons of
 * dialog.CenteredMessageBottomSheetDialog.
 */
public final class DialogMessageCenteredBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final MaterialButton cancelButton;
    @NonNull
    public final MaterialButton acceptButton;

    private DialogMessageCenteredBinding(@NonNull LinearLayout root, @NonNull TextView titleTextView,
            @NonNull TextView messageTextView, @NonNull MaterialButton cancelButton,
            @NonNull MaterialButton acceptButton) {
        this.root = root;
        this.titleTextView = titleTextView;
        this.messageTextView = messageTextView;
        this.cancelButton = cancelButton;
        this.acceptButton = acceptButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogMessageCenteredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageCenteredBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching through addView rather than through the inflater keeps the returned binding's
        // root as the layout's LinearLayout even when it is attached.
        View view = inflater.inflate(R.layout.dialog_message_centered, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogMessageCenteredBinding bind(@NonNull View rootView) {
        // id always holds the id of the child currently looked up, so a null lookup falls through
        // to the throw below with that id. For example, a missing cancelButton leaves id at
        // R.id.cancelButton, and the message names it.
        int id = R.id.titleTextView;
        TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
        if (titleTextView != null) {
            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView != null) {
                id = R.id.cancelButton;
                MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = R.id.acceptButton;
                    MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
                    if (acceptButton != null) {
                        // This line is reached only when all four lookups succeeded; the root cast
                        // still requires a LinearLayout root.
                        return new DialogMessageCenteredBinding((LinearLayout) rootView, titleTextView,
                                messageTextView, cancelButton, acceptButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
