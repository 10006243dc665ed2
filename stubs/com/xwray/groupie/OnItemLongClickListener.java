// Replacement for Groupie (com.xwray.groupie, not served by any registry): long click on an adapter row.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public interface OnItemLongClickListener {
    boolean onItemLongClick(@NonNull Item item, @NonNull View view);
}
