// Replacement for Groupie (com.xwray.groupie, not served by any registry): click on an adapter row.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public interface OnItemClickListener {
    void onItemClick(@NonNull Item item, @NonNull View view);
}
