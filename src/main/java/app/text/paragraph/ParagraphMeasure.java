package app.text.paragraph;

public interface ParagraphMeasure {

  float getHeight();

  float getWidth();

  /**
   * Проверяет, включены ли отступы шрифта.
   *
   * @return По умолчанию false.
   */
  default boolean includeFontPadding() {
    return false;
  }
}
