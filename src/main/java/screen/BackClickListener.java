/*
 * Screen callbacks for a back press and for closing, beside navigation.
 */
package screen;

import navigation.Navigable;

public interface BackClickListener extends Navigable {
    void onBackClick();

    void onScreenClose();
}
