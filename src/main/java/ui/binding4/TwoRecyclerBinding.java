/*
 * Binding for two RecyclerViews with no separate root field. getRoot returns list, so list is the
 * root view and secondList can be reached only through its field.
 */
package ui.binding4;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class TwoRecyclerBinding implements ViewBinding {

    public final RecyclerView list;

    public final RecyclerView secondList;

    public TwoRecyclerBinding(final RecyclerView list, final RecyclerView secondList) {
        this.list = list;
        this.secondList = secondList;
    }
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return list;
    }

}
