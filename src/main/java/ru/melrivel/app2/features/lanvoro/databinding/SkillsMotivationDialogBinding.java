/*
 * Binds the skills motivator dialog's refresh button, list and two texts to typed fields under a
 * LinearLayout root. The one-argument inflate uses no parent. The three-argument inflate can
 * attach the view to a parent. Both pass the new view to bind, which finds all four children in
 * order or throws with the name of the first one missing.
 */
package ru.melrivel.app2.features.lanvoro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.melrivel.app2.R;

/**
 * View binding of layout skills_motivation_dialog: btnRefresh, rvList, tvTitle, tvSubtitle.
 */
public final class SkillsMotivationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRefresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    private SkillsMotivationDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh, @NonNull RecyclerView rvList, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle) {
        this.rootView = rootView;
        this.btnRefresh = btnRefresh;
        this.rvList = rvList;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SkillsMotivationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SkillsMotivationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater call leaves the view unattached, and addView attaches it afterwards, so a
        // true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.skills_motivation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SkillsMotivationDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. If rvList is missing, the message names rvList
        // and tvTitle and tvSubtitle are not checked.
        int id;
        missingId: {
            id = R.id.btnRefresh;
            Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (btnRefresh == null) {
                break missingId;
            }

            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout.
            return new SkillsMotivationDialogBinding((LinearLayout) rootView, btnRefresh, rvList, tvTitle, tvSubtitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
