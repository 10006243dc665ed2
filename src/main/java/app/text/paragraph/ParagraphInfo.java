package app.text.paragraph;

import app.dispatch.SalariesCacheKey;

import helpers.LocaleProvider;

import androidx.compose.ui.text.AndroidParagraph;

import app.text.font.NavArgsHelper;

/**
 * Представляет параграф в композиции текста.
 *
 * @param paragraph Параграф.
 * @param startIndex Индекс начального символа параграфа.
 * @param endIndex Индекс конечного символа параграфа.
 * @param startLineIndex Индекс начальной строки параграфа.
 * @param endLineIndex Индекс конечной строки параграфа.
 * @param top Верхняя граница параграфа.
 * @param bottom Нижняя граница параграфа.
 */
public final class ParagraphInfo {

  public final int endIndex;

  public final int endLineIndex;

  public final AndroidParagraph paragraph;

  public final int startIndex;

  public final int startLineIndex;

  public final float top;

  public final float bottom;

  /**
   * Сдвигает упакованный диапазон на начало параграфа.
   *
   * @param originalSize Упакованный диапазон.
   * @param isNested Если true, нулевой диапазон возвращается без изменений.
   * @return Сдвинутый упакованный диапазон.
   */
  public final long toLocalOffset(long originalSize, boolean isNested) {
    // Only when isNested is set does an empty range at zero come back unchanged instead of being
    // shifted by startIndex.
    if (isNested) {
      int zeroIndex = TextRange.ZERO_INT;
      long zero = TextRange.ZERO;
      if (TextRange.equalsRange(originalSize, zero)) return zero;
    }
    int zeroIndex = TextRange.ZERO_INT;
    int startIndex = this.startIndex;
    // Both ends get startIndex added, so with startIndex 10 the range (1, 4) becomes (11, 14). A
    // reversed range keeps its order.
    return LocaleProvider.pack(
        (int) (originalSize >> 32) + startIndex, (int) (originalSize & 4294967295L) + startIndex);
  }

  /**
   * Ограничивает индекс границами параграфа и переводит его в локальный.
   *
   * @param index Индекс в общем тексте.
   * @return Индекс относительно начала параграфа.
   */
  public final int toLocalIndex(int index) {
    int startIndex = this.startIndex;
    // The index is clamped to this paragraph before subtracting. With startIndex 10, index 15
    // gives 5.
    return bounds.RangeUtils.clamp(index, startIndex, this.endIndex) - startIndex;
  }

  public ParagraphInfo(
      AndroidParagraph paragraph,
      int startIndex,
      int endIndex,
      int startLineIndex,
      int endLineIndex,
      float top,
      float bottom) {
    this.paragraph = paragraph;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.startLineIndex = startLineIndex;
    this.endLineIndex = endLineIndex;
    this.top = top;
    this.bottom = bottom;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ParagraphInfo)) return false;
    ParagraphInfo paragraphInfo = (ParagraphInfo) other;
    AndroidParagraph paragraph = paragraphInfo.paragraph;
    if (!this.paragraph.equals(paragraph)) return false;
    if (startIndex != paragraphInfo.startIndex) return false;
    if (endIndex != paragraphInfo.endIndex) return false;
    if (startLineIndex != paragraphInfo.startLineIndex) return false;
    if (endLineIndex != paragraphInfo.endLineIndex) return false;
    // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
    if (Float.compare(top, paragraphInfo.top) != 0) return false;
    return Float.compare(bottom, paragraphInfo.bottom) == 0;
  }

  @Override
  public final int hashCode() {
    // This combines the same fields as equals with factor 31, so equal objects get equal hash
    // codes. Keep both in step.
    int iHashCode = paragraph.hashCode() * 31;
    int iHashIntAndMul = NavArgsHelper.hashStep(startIndex, iHashCode, 31);
    int iHashIntAndMul2 = NavArgsHelper.hashStep(endIndex, iHashIntAndMul, 31);
    int iHashIntAndMul3 = NavArgsHelper.hashStep(startLineIndex, iHashIntAndMul2, 31);
    int iHashIntAndMul4 = NavArgsHelper.hashStep(endLineIndex, iHashIntAndMul3, 31);
    return Float.hashCode(bottom)
        + SalariesCacheKey.hashCombine(top, iHashIntAndMul4, 31);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
    sb.append(paragraph);
    sb.append(", startIndex=");
    sb.append(startIndex);
    sb.append(", endIndex=");
    sb.append(endIndex);
    sb.append(", startLineIndex=");
    sb.append(startLineIndex);
    sb.append(", endLineIndex=");
    sb.append(endLineIndex);
    sb.append(", top=");
    sb.append(top);
    sb.append(", bottom=");
    return NavArgsHelper.appendFloatAndChar(sb, bottom, ')');
  }
}
