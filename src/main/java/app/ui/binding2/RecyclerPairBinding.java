/*
 * Wraps a layout that is a single RecyclerView, storing that view in both fields.
 */
package app.ui.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPairBinding implements ViewBinding {
    public final RecyclerView firstList;
    public final RecyclerView secondList;

    public RecyclerPairBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
    }

    public static RecyclerPairBinding bind(View view) {
        // A null root is rejected with a NullPointerException whose message is "rootView"; a
        // non-null view that is not a RecyclerView fails the cast instead.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new RecyclerPairBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        return this.firstList;
    }
}
