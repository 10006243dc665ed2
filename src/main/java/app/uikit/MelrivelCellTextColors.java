/*
 * Immutable set of five packed long text colors for a cell, compared per field through Color.c,
 * hashed in declaration order and printed through Color.i.
 */
package app.uikit;

import app.graphics.Color;

import v2.AdapterUtilsKt;

public final class MelrivelCellTextColors {

    public final long subhead;
    public final long title;
    public final long caption;
    public final long extraCaption;
    public final long link;

    public MelrivelCellTextColors(long subhead, long title, long caption, long extraCaption, long link) {
        this.subhead = subhead;
        this.title = title;
        this.caption = caption;
        this.extraCaption = extraCaption;
        this.link = link;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MelrivelCellTextColors)) {
            return false;
        }

        MelrivelCellTextColors melrivelCellTextColors = (MelrivelCellTextColors) o;

        // Fields are checked in declaration order; the first one that Color.c rejects returns
        // false.
        if (!Color.c(subhead, melrivelCellTextColors.subhead)) {
            return false;
        }
        if (!Color.c(title, melrivelCellTextColors.title)) {
            return false;
        }
        if (!Color.c(caption, melrivelCellTextColors.caption)) {
            return false;
        }
        if (!Color.c(extraCaption, melrivelCellTextColors.extraCaption)) {
            return false;
        }
        if (!Color.c(link, melrivelCellTextColors.link)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // subhead's hash times 31 seeds the result. AdapterUtilsKt.hashLong then gets the running
        // result, 31 and each of title, caption and extraCaption, and link's hash is added last
        // with no further multiply.
        int hc = Long.hashCode(subhead);
        int r = 31;
        int result = hc * r;
        result = AdapterUtilsKt.hashLong(result, r, title);
        result = AdapterUtilsKt.hashLong(result, r, caption);
        result = AdapterUtilsKt.hashLong(result, r, extraCaption);

        return result + Long.hashCode(link);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Produces MelrivelCellTextColors(subhead=…, title=…, caption=…, extraCaption=…, link=…),
        // where each value is Color.i of the packed long.
        sb.append("MelrivelCellTextColors(");
        sb.append("subhead=");
        sb.append(Color.i(subhead));
        sb.append(", title=");
        sb.append(Color.i(title));
        sb.append(", caption=");
        sb.append(Color.i(caption));
        sb.append(", extraCaption=");
        sb.append(Color.i(extraCaption));
        sb.append(", link=");
        sb.append(Color.i(link));
        sb.append(')');

        return sb.toString();
    }
}
