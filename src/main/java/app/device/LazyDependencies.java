/*
 * Holds a context and a DispatcherType. At construction it wraps a ScreenSizeProvider,
 * TotalStorageProvider, SupportedAbiProvider and AppLabelProvider, each handed this object, into
 * LazyHolder fields.
 */
package app.device;

import dispatch.DispatcherType;

import android.content.Context;

import app.device.info.AppLabelProvider;
import app.device.info.ScreenSizeProvider;
import app.device.info.SupportedAbiProvider;
import app.device.info.TotalStorageProvider;

import lazyinit.LazyHolder;

public final class LazyDependencies {

    public final DispatcherType config;
    public final Context context;

    public final LazyHolder primaryLazy;
    public final LazyHolder secondaryLazy;
    public final LazyHolder tertiaryLazy;
    public final LazyHolder quaternaryLazy;

    public LazyDependencies(final Context context, final DispatcherType config) {
        this.context = context;
        this.config = config;

        // context and config are assigned first, so a provider that reads them through this object
        // already sees them set.
        this.primaryLazy = kotlin.a_2.a( new ScreenSizeProvider(this));
        this.secondaryLazy = kotlin.a_2.a(new TotalStorageProvider(this));
        this.tertiaryLazy = kotlin.a_2.a(new SupportedAbiProvider(this));
        this.quaternaryLazy = kotlin.a_2.a(new AppLabelProvider(this));

    }

}
