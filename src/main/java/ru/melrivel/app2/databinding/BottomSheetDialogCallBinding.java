/*
 * View binding for the bottom_sheet_dialog_call layout. It holds a FrameLayout root with a
 * progress frame, an info text, a call-content LinearLayout, contact name and label texts, and a
 * RecyclerView of telephone numbers. inflate passes the built tree to bind, which resolves the
 * children by ID one after another. bind then returns a binding holding all of them, or throws
 * naming the first ID it could not find.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class BottomSheetDialogCallBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final LinearLayout llCallContent;

    @NonNull
    public final RecyclerView recyclerViewTelephoneNumbers;

    /**
     * This is the root view itself, stored a second time; root and rootView always refer to the
     * same FrameLayout.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textViewContactFio;

    @NonNull
    public final TextView textViewContactFioLabel;

    @NonNull
    public final TextView textViewTelephoneNumbers;

    public BottomSheetDialogCallBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flProgress, @NonNull TextView infoText,
            @NonNull LinearLayout llCallContent,
            @NonNull RecyclerView recyclerViewTelephoneNumbers, @NonNull FrameLayout root,
            @NonNull TextView textViewContactFio, @NonNull TextView textViewContactFioLabel,
            @NonNull TextView textViewTelephoneNumbers) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        this.infoText = infoText;
        this.llCallContent = llCallContent;
        this.recyclerViewTelephoneNumbers = recyclerViewTelephoneNumbers;
        this.root = root;
        this.textViewContactFio = textViewContactFio;
        this.textViewContactFioLabel = textViewContactFioLabel;
        this.textViewTelephoneNumbers = textViewTelephoneNumbers;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built with parent only for layout params; adding it to parent is a separate
        // step, and that step needs parent to be non-null.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogCallBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in field order, so when several views are missing, the message names the
            // first one in this sequence.
            id = R.id.flProgress;
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.llCallContent;
            LinearLayout llCallContent = ViewBindings.findChildViewById(rootView, id);
            if (llCallContent == null) {
                break missingId;
            }

            id = R.id.recyclerView_telephone_numbers;
            // The list is bound only as a widget; the binding sets up no adapter or layout
            // manager.
            RecyclerView recyclerViewTelephoneNumbers = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTelephoneNumbers == null) {
                break missingId;
            }

            // Not looked up: the root is cast directly, so this step cannot fail and leaves id
            // unchanged.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.textView_contact_fio;
            TextView textViewContactFio = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactFio == null) {
                break missingId;
            }

            id = R.id.textView_contact_fio_label;
            TextView textViewContactFioLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewContactFioLabel == null) {
                break missingId;
            }

            id = R.id.textView_telephone_numbers;
            TextView textViewTelephoneNumbers = ViewBindings.findChildViewById(rootView, id);
            if (textViewTelephoneNumbers == null) {
                break missingId;
            }

            // rootView is cast again here, giving the same object already stored in root.
            return new BottomSheetDialogCallBinding((FrameLayout) rootView, flProgress, infoText,
                    llCallContent, recyclerViewTelephoneNumbers, root, textViewContactFio,
                    textViewContactFioLabel, textViewTelephoneNumbers);
        }
        // Reached only through a break, with id still holding the failed lookup; for example, it
        // is R.id.info_text when the info text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing means callers never receive a binding with a missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
