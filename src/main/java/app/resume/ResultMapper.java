/*
 * Adapts a Kotlin Function1 to the Function2 interface. The single argument goes through
 * AdapterUtilsKt.checkAndInvoke, and mode, fixed at construction, picks the type the result is
 * cast to.
 */
package app.resume;

import kotlin.jvm.functions.Function1;

import reactive.CompletableSource;
import reactive.ObservableSource;
import reactive.SingleSource;

import operators.Function2;

import results.MappedResult;

import androidx.paging.D_2;

import java.util.List;

import kotlin.Pair;

import ru.melrivel.app2.components.models.resume.Resume;
import ru.melrivel.app2.components.models.vacancy.DataVacancy;
import ru.melrivel.app2.components.network.apimodel.v4.region.ApiV4RegionSuggestResponse;

import v2.AdapterUtilsKt;

/**
 * Адаптер {@link Function1} к {@link Function2}; {@code mode} задаёт тип результата.
 */
public final class ResultMapper implements Function2 {
    /**
     * Codes 0 to 28 each have their own cast, and any other value, including negatives, falls to
     * the default DataVacancy cast. Several codes share a type: 0, 8, 16, 20, 25 and 28 all give
     * SingleSource.
     */
    public final int mode;
    /**
     * It is called once per apply, with no caching of the result.
     */
    public final Function1 delegate;

    public ResultMapper(Function1 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    /**
     * The same input is passed as both checked argument values along with the labels "$tmp0" and
     * "p0". The cast only checks the runtime type: a mismatched result throws ClassCastException,
     * while null passes through every case.
     */
    @Override
    public final Object apply(Object o) {
        // For example, mode 14 returns an Integer, mode 19 a Boolean and mode 29 a DataVacancy.
        switch (mode) {
            case 0:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 1:
                return (ObservableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 2:
                return (String) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 3:
                return (Pair) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 4:
                return (ObservableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 5:
                return (D_2) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 6:
                return (ObservableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 7:
                return (D_2) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 8:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 9:
                return (Pair) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 10:
                // Case 10 is the only case that yields the region-suggest response type.
                return (ApiV4RegionSuggestResponse) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 11:
                return (MappedResult) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 12:
                return (MappedResult) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 13:
                return (ObservableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 14:
                return (Integer) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 15:
                return (List) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 16:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 17:
                return (List) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 18:
                return (List) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 19:
                return (Boolean) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 20:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 21:
                return (CompletableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 22:
                return (ObservableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 23:
                return (List) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 24:
                return (List) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 25:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 26:
                return (Resume) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 27:
                return (CompletableSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            case 28:
                return (SingleSource) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
            default:
                // Unknown codes land here rather than raising an error, so a wrong mode only fails
                // when the cast does.
                return (DataVacancy) AdapterUtilsKt.checkAndInvoke(delegate, "$tmp0", o, "p0", o);
        }
    }
}
