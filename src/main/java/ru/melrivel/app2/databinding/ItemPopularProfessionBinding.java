/*
 * Binds item_popular_profession, whose root is a CardView that holds one TextView for the
 * profession name. inflate builds the card and passes it to bind, which finds the TextView by id
 * or throws with its resource name.
 */
package ru.melrivel.app2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

public final class ItemPopularProfessionBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView tvPopularProfessionName;

    /**
     * Only bind builds instances in the code shown, so both references are present whenever this
     * constructor is called.
     */
    public ItemPopularProfessionBinding(@NonNull CardView rootView,
            @NonNull TextView tvPopularProfessionName) {
        this.rootView = rootView;
        this.tvPopularProfessionName = tvPopularProfessionName;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPopularProfessionBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the card with no parent, so it is detached and lacks container layout params
        // until someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPopularProfessionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout params here; the card is added below, and only if asked,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_popular_profession, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPopularProfessionBinding bind(@NonNull View rootView) {
        int id;
        // This block has one lookup, so breaking out always means tvPopularProfessionName is
        // missing.
        missingId: {
            id = R.id.tvPopularProfessionName;
            TextView tvPopularProfessionName = ViewBindings.findChildViewById(rootView, id);
            if (tvPopularProfessionName == null) {
                break missingId;
            }

            // The cast requires the root to be a CardView and throws ClassCastException otherwise.
            return new ItemPopularProfessionBinding((CardView) rootView, tvPopularProfessionName);
        }
        // Names the missing id, e.g. "ru.melrivel.app2:id/tvPopularProfessionName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
