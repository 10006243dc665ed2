// Replacement for Groupie kotlin-android-extensions (not served by any registry): an Item whose holder exposes containerView.
package com.xwray.groupie.kotlinandroidextensions;

import android.view.View;
import androidx.annotation.NonNull;

public abstract class Item extends com.xwray.groupie.Item<GroupieViewHolder> {
    public Item() {
        super();
    }

    public Item(long id) {
        super(id);
    }

    @NonNull
    @Override
    public GroupieViewHolder createViewHolder(@NonNull View itemView) {
        return new GroupieViewHolder(itemView);
    }
}
