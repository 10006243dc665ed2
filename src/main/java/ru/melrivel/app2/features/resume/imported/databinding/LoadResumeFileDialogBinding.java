/*
 * Binds the file loading dialog layout, whose only required child is one text view. Inflate builds
 * the view tree and bind looks the child up once, so later use of textView needs no search.
 */
package ru.melrivel.app2.features.resume.imported.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout load_resume_file_dialog: textView.
 */
public final class LoadResumeFileDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView;

    private LoadResumeFileDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadResumeFileDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadResumeFileDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.load_resume_file_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadResumeFileDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With one required view the labeled block holds a single check; a null result breaks
            // straight to the exception path.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new LoadResumeFileDialogBinding((LinearLayout) rootView, textView);
        }
        // getResourceName turns the numeric id into a readable name for the message; an id unknown
        // to the resources would make it throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
