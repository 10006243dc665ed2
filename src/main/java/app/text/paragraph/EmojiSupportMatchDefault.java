/*
 * A stateless value type: every instance compares equal, hashes the same and prints the same fixed
 * text, so any instance can replace another.
 */
package app.text.paragraph;

/** Вариант поддержки эмодзи по умолчанию; все экземпляры равны. */
public final class EmojiSupportMatchDefault {
  public EmojiSupportMatchDefault() {}

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof EmojiSupportMatchDefault)) return false;
    ((EmojiSupportMatchDefault) other).getClass();
    return true;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(0);
  }

  @Override
  public final String toString() {
    return "EmojiSupportMatch.Default";
  }

  /**
   * The int argument is ignored, so the result is the same as with the no-argument constructor.
   */
  public EmojiSupportMatchDefault(int value) {}
}
