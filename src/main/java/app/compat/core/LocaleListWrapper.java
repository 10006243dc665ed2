/*
 * Holds a platform LocaleList and exposes it through LocaleListHolder. Equality compares it with
 * whatever list another holder returns, and hash and text come from the list.
 */
package app.compat.core;

import android.os.LocaleList;

public final class LocaleListWrapper implements LocaleListHolder {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList list) {
        this.localeList = list;
    }

    @Override
    public final Object getLocaleList() {
        return this.localeList;
    }

    @Override
    public final boolean equals(Object other) {
        // A holder of any type compares equal when its list equals this one.
        LocaleListHolder otherHolder = (LocaleListHolder) other;
        Object otherList = otherHolder.getLocaleList();
        return this.localeList.equals(otherList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
