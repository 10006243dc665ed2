/*
 * Interface that extends C_2 and adds one getter, getScreen, which returns an l_2.
 */
package ui.screen2;

import ad.C_2;

import gd.l_2;

public interface ScreenHolder extends C_2 {

    public abstract l_2 getScreen();
}
