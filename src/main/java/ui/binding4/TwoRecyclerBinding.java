package ui.binding4;

import android.view.View;

import E3.a_2;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for two lists with no container view.
 */
public final class TwoRecyclerBinding implements a_2 {

    public final RecyclerView list;

    public final RecyclerView secondList;

    public TwoRecyclerBinding(final RecyclerView list, final RecyclerView secondList) {
        this.list = list;
        this.secondList = secondList;
    }
    @Override // E3.a_2
    public final View getRoot() {
        // The first list doubles as the root.
        return list;
    }

}
