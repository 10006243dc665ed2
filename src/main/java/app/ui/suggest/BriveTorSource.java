package app.ui.suggest;

import suggestbase.SuggestContract;

/**
 * Источник возможных компаний
 */
public interface BriveTorSource extends SuggestContract {

}
