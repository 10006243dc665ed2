package app.text.paragraph;

import helpers.LocaleProvider;

import strings.BuilderUtil;

/** Диапазон текста, упакованный в long: начало в старших 32 битах, конец в младших. */
public final class TextRange {

  public static final int ZERO_INT;

  public static final long ZERO;

  public final long packed;

  static {
    ZERO_INT = 0;
    ZERO = LocaleProvider.pack(0, 0);
  }

  public TextRange(long packed) {
    this.packed = packed;
  }

  public static final boolean equalsRange(long x, long y) {
    return x == y;
  }

  /**
   * Проверяет, совпадают ли начало и конец диапазона.
   *
   * @param value Упакованный диапазон.
   * @return true, если начало равно концу, иначе false.
   */
  public static final boolean isCollapsed(long value) {
    // Compares start with end, so (3, 3) is collapsed and (3, 4) is not.
    return ((int) (value >> 32)) == ((int) (value & 4294967295L));
  }

  /** Вычисляет длину диапазона. */
  public static final int getLength(long input) {
    // Uses max minus min, so the reversed range (5, 2) has length 3, never a negative value.
    return getMax(input) - getMin(input);
  }

  /**
   * Определяет большую из двух границ диапазона.
   *
   * @param range Упакованный диапазон.
   * @return Большая граница.
   */
  public static final int getMax(long range) {
    int start = (int) (range >> 32);
    int end = (int) (range & 0xFFFFFFFFL);
    if (start > end) return start;
    return end;
  }

  /**
   * Определяет меньшую из двух границ диапазона.
   *
   * @param range Упакованный диапазон.
   * @return Меньшая граница.
   */
  public static final int getMin(long range) {
    int start = (int) (range >> 32);
    int end = (int) (range & 0xFFFFFFFFL);
    if (start > end) return end;
    return start;
  }

  public static final boolean isReversed(long input) {
    // True only when start exceeds end, so (5, 2) is reversed and (2, 5) is not.
    return ((int) (input >> 32)) > ((int) (input & 4294967295L));
  }

  public static String toDisplayString(long range) {
    StringBuilder bundleStringBuilderHelper = new StringBuilder("TextRange(");
    // Prints start, then end, in stored order, for example TextRange(5, 2).
    bundleStringBuilderHelper.append((int) (range >> 32));
    bundleStringBuilderHelper.append(", ");
    return BuilderUtil.appendIntChar(
        bundleStringBuilderHelper, (int) (range & 4294967295L), ')');
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof TextRange)) return false;
    // Equality and hashCode use the whole packed long, so (2, 5) and (5, 2) differ.
    return this.packed == ((TextRange) other).packed;
  }

  @Override
  public final int hashCode() {
    return Long.hashCode(this.packed);
  }

  @Override
  public final String toString() {
    return toDisplayString(this.packed);
  }
}
