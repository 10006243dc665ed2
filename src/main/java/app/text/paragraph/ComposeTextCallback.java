package app.text.paragraph;

/**
 * Интерфейс обратного вызова, получающий текст.
 */
public interface ComposeTextCallback {

  /**
   * Обрабатывает полученные текстовые данные.
   *
   * @param text Полученный текст.
   */
  void onText(androidx.compose.ui.text.c_2 text);
}
