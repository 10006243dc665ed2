// Replacement for Groupie (com.xwray.groupie, not served by any registry): the header row of an ExpandableGroup.
package com.xwray.groupie;

import androidx.annotation.NonNull;

public interface ExpandableItem {
    void setExpandableGroup(@NonNull ExpandableGroup onToggleListener);
}
