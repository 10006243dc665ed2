// Replacement for Groupie (com.xwray.groupie, not served by any registry): told when GroupAdapter.updateAsync has been applied.
package com.xwray.groupie;

public interface OnAsyncUpdateListener {
    void onUpdateComplete();
}
