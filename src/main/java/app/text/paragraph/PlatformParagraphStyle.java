/*
 * Holds a single includeFontPadding flag, which alone drives equality, hashing and the text form.
 * DEFAULT and the constructors without a boolean all produce false.
 */
package app.text.paragraph;

import text.BooleanAppender;

/**
 * Класс, представляющий стиль параграфа.
 */
public final class PlatformParagraphStyle {

  public static final PlatformParagraphStyle DEFAULT = new PlatformParagraphStyle();

  public final boolean includeFontPadding;

  /**
   * The emojiSupport argument does not affect the result; the state matches the no-argument
   * constructor, with includeFontPadding false.
   */
  public PlatformParagraphStyle(int emojiSupport) {
    this(false);
  }

  public PlatformParagraphStyle(boolean paddingIncluded) {
    this.includeFontPadding = paddingIncluded;
  }

  public PlatformParagraphStyle() {
    this(false);
  }

  /**
   * Сравнивает два объекта на равенство.
   *
   * @param other Другой объект для сравнения.
   * @return true, если объекты равны, иначе false.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof PlatformParagraphStyle)) return false;
    boolean z = ((PlatformParagraphStyle) other).includeFontPadding;
    return this.includeFontPadding == z;
  }

  @Override
  public final int hashCode() {
    // The hash is 0 plus 31 times the flag's Boolean hash, so the two possible states give two
    // distinct values, consistent with equals.
    return Integer.hashCode(0)
        + (Boolean.hashCode(includeFontPadding) * 31);
  }

  @Override
  public final String toString() {
    StringBuilder mixedHelper = new StringBuilder("PlatformParagraphStyle(includeFontPadding=");
    // The emojiSupportMatch part is a constant suffix, because no such field is stored here.
    return BooleanAppender.append(
        mixedHelper, includeFontPadding, ", emojiSupportMatch=EmojiSupportMatch.Default)");
  }
}
