/*
 * Pairs one AnalyticsRequestBean with a mutable flag that records whether sending it succeeded.
 * The one-argument constructor starts the flag as false, and SendEventToNetworkRunnable sets it
 * after the HTTP call. Equality and hashing use both the bean and the flag.
 */
package ru.melrano.mobile.clickstream.network;

import androidx.annotation.NonNull;

import java.util.Arrays;

import ru.melrano.mobile.clickstream.models.data.AnalyticsRequestBean;

public class SberbankAnalyticsNetworkResult implements ISberbankAnalyticsNetworkResult {
    public final AnalyticsRequestBean requestBean;
    /**
     * This field is mutable, so setWasSuccessfulSent changes hashCode: a result stored as a hash
     * key before the flag flips may not be found after it.
     */
    public boolean wasSuccessfulSent;

    public SberbankAnalyticsNetworkResult(@NonNull AnalyticsRequestBean requestBean) {
        this(false, requestBean);
    }

    public SberbankAnalyticsNetworkResult(boolean wasSuccessfulSent, @NonNull AnalyticsRequestBean requestBean) {
        this.wasSuccessfulSent = wasSuccessfulSent;
        this.requestBean = requestBean;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SberbankAnalyticsNetworkResult that = (SberbankAnalyticsNetworkResult) o;
        // Expects requestBean to be non-null. Two results with equal beans but different flags are
        // not equal.
        return requestBean.equals(that.requestBean) && wasSuccessfulSent == that.wasSuccessfulSent;
    }

    @Override
    @NonNull
    public AnalyticsRequestBean getRequestBean() {
        return requestBean;
    }

    @Override
    public int hashCode() {
        // Hashes both fields with Arrays.hashCode, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{requestBean, wasSuccessfulSent});
    }

    @Override
    public void setWasSuccessfulSent(boolean isSuccess) {
        wasSuccessfulSent = isSuccess;
    }

    @NonNull
    @Override
    public String toString() {
        return "SberbankAnalyticsNetworkResult{" +
                "mRequestBean=" + requestBean +
                ", mWasSuccessfulSent=" + wasSuccessfulSent +
                '}';
    }

    @Override
    public boolean wasSuccessfulSent() {
        return wasSuccessfulSent;
    }
}
