package app.ui.suggest;

import suggestbase.SuggestContract;

/**
 * Слушатель подтверждения и возврата компании
 */
public interface BriveTorListener extends SuggestContract {

}
