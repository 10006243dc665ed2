/*
 * Search contract: searchFirst and searchNext each take an AutoresponseResponse.Body and return a
 * CompletableWrapper, setListener takes a FilterLoggerBase, and getDisposable returns a
 * SingleDoOnDispose.
 */
package app.search.dependencies;

import app.deleteuser.AutoresponseResponse;
import app.filter.base.FilterLoggerBase;

import async.CompletableWrapper;

import io.reactivex.internal.operators.single.SingleDoOnDispose;

public interface SearchRepository {
    SingleDoOnDispose getDisposable();

    CompletableWrapper searchFirst(AutoresponseResponse.Body body);

    CompletableWrapper searchNext(AutoresponseResponse.Body body);

    void setListener(FilterLoggerBase filterLoggerBase);
}
