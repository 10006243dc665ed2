package app.screen;

import androidx.lifecycle.C_2;

import base.Navigable;

public interface ScreenView extends Navigable {
    C_2 getErrorState();

    C_2 getLoadingState();

    void scrollToPosition(int position);
}
