/*
 * Implemented by fragments that can be told to show or hide their bottom bar.
 */
package ru.melrivel.app2.shared.core.ui.fragment;

public interface BottomBarMainFragment {
    void showBottomBar(boolean isShow);
}
