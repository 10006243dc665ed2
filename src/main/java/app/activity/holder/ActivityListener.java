package app.activity.holder;

import androidx.activity.ComponentActivity;

/**
 * Интерфейс для уведомления об активности.
 */
public interface ActivityListener {

  /**
   * Уведомляет о доступности активности.
   *
   * @param activity Активность, которая доступна.
   */
  void onActivityAvailable(ComponentActivity activity);
}
