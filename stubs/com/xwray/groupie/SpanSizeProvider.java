// Replacement for Groupie (com.xwray.groupie, not served by any registry): how many grid spans a row takes.
package com.xwray.groupie;

public interface SpanSizeProvider {
    int getSpanSize(int spanCount, int position);
}
