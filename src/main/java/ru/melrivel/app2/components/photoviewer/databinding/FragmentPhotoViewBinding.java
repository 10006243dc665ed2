/*
 * View binding for the photo-view layout. inflate turns the layout resource into views, and bind
 * then finds the PhotoView and Toolbar children by id and stores them, with the root
 * CoordinatorLayout, in final fields. bind constructs a binding only after both children are found
 * and throws otherwise.
 */
package ru.melrivel.app2.components.photoviewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import ru.melrivel.app2.components.photoviewer.R;

public final class FragmentPhotoViewBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final Toolbar toolbar;

    public FragmentPhotoViewBinding(@NonNull CoordinatorLayout rootView, @NonNull PhotoView photoView,
                                    @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPhotoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The view is inflated with attach set to false and then added by hand. This way the
        // parent still supplies the layout params while attachment is decided here. Passing
        // attachToParent as true requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhotoViewBinding bind(@NonNull View rootView) {
        // id holds the last id looked up. After a break it therefore names the child that was
        // missing, and that name goes into the exception message.
        int id;
        missingId:
        {
            id = R.id.photoView;
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
            return new FragmentPhotoViewBinding((CoordinatorLayout) rootView, photoView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
