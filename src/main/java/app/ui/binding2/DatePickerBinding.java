/*
 * Serves two layouts with one binding type. The constructor that is called records a tag in
 * classId, stores the root in the shared ViewGroup field and keeps two child views; getRoot reads
 * the tag to cast the root back to its layout class.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import ru.melrivel.app2.components.ui.view.ActionButton;
import ru.melrivel.app2.components.ui.view.datepicker.DatePickerView;

import androidx.viewbinding.ViewBinding;

public final class DatePickerBinding implements ViewBinding {
    public final ViewGroup rootView;
    public final AppCompatTextView dayText;
    /**
     * Typed as View because it holds a DatePickerView from the first constructor and a
     * MaterialTextView from the second.
     */
    public final View monthText;
    // Tells which of the two layouts this binding wraps: 0 for the constraint layout, 1 for the linear one.
    public final int classId;

    public DatePickerBinding(ConstraintLayout constraintLayout, ActionButton actionButton, DatePickerView datePickerView, AppCompatTextView appCompatTextView) {
        this.classId = 0;
        this.rootView = constraintLayout;
        this.monthText = datePickerView;
        this.dayText = appCompatTextView;
    }

    /**
     * Only the root and the third and seventh text views are kept; the other arguments are not
     * stored.
     */
    public DatePickerBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, RecyclerView recyclerView, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4, MaterialTextView materialTextView5, MaterialTextView materialTextView6, MaterialTextView materialTextView7) {
        this.classId = 1;
        this.rootView = linearLayout;
        this.monthText = materialTextView3;
        this.dayText = materialTextView7;
    }

    @Override
    public final View getRoot() {
        // Any tag other than 0 takes the default branch. For example, a binding made by the
        // LinearLayout constructor has classId 1 and returns its root as a LinearLayout.
        switch (this.classId) {
            case 0:
                return (ConstraintLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }
}
