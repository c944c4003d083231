/*
 * Watches memory pressure, configuration changes and connectivity for a RealImageLoader that it
 * holds only weakly. Each callback first looks up the loader; if the loader is gone, the callback
 * calls shutdown, which unregisters the callbacks, stops the network observer and clears the
 * reference. registerNetworkCallback creates the observer and seeds isConnected from it, and
 * onConnectivityChange keeps that flag current. All methods synchronize on the instance, so
 * callbacks and shutdown never interleave.
 */
package app.imageloader;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;

import androidx.core.content.ContextCompat;
import coil.RealImageLoader;
import coil.memory.MemoryCache;
import coil.network.EmptyNetworkObserver;
import coil.network.NetworkObserver;
import coil.network.NetworkObserverKt;

public final class RequestManagerCallbacks implements ComponentCallbacks2, NetworkObserver.Listener {
    public Context context;
    public boolean isConnected;
    /**
     * Set once by shutdown, so later shutdown calls skip the cleanup.
     */
    public boolean isShutdown;
    public NetworkObserver networkObserver;
    /**
     * Being weak, this lets the loader be collected while this object lives; get() then returns
     * null, which triggers shutdown.
     */
    public final WeakReference<RealImageLoader> requestManagerRef;

    public RequestManagerCallbacks(RealImageLoader imageLoaderRef) {
        this.requestManagerRef = new WeakReference<>(imageLoaderRef);
        // Treated as connected until an observer reports otherwise.
        this.isConnected = true;
    }

    public final synchronized void registerNetworkCallback() {
        RealImageLoader imageLoaderRef = this.requestManagerRef.get();
        if (imageLoaderRef != null) {
            // Once an observer exists, later calls do nothing, so it is created at most once.
            if (this.networkObserver == null) {
                NetworkObserver networkObserver;
                if (imageLoaderRef.getOptions().getNetworkObserverEnabled()) {
                    Context context = imageLoaderRef.getContext();
                    ConnectivityManager connectivityManager = (ConnectivityManager) ContextCompat.getSystemService(context, ConnectivityManager.class);
                    // Without a ConnectivityManager or the permission, fall back to the plain observer
                    if (connectivityManager == null || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != 0) {
                        networkObserver = new EmptyNetworkObserver();
                    } else {
                        try {
                            networkObserver = NetworkObserverKt.NetworkObserver(context, this, null);
                        } catch (Exception e) {
                            networkObserver = new EmptyNetworkObserver();
                        }
                    }
                } else {
                    networkObserver = new EmptyNetworkObserver();
                }
                this.networkObserver = networkObserver;
                this.isConnected = networkObserver.isOnline();
                return;
            }
            return;
        }
        shutdown();
    }

    public final synchronized void shutdown() {
        if (!this.isShutdown) {
            this.isShutdown = true;
            Context context = this.context;
            if (context != null) {
                context.unregisterComponentCallbacks(this);
            }
            NetworkObserver networkObserver = this.networkObserver;
            if (networkObserver != null) {
                networkObserver.shutdown();
            }
            this.requestManagerRef.clear();
        }
    }

    @Override
    public final synchronized void onConfigurationChanged(Configuration configuration) {
        RealImageLoader imageLoaderRef = this.requestManagerRef.get();
        if (imageLoaderRef == null) {
            shutdown();
        }
    }

    @Override
    public final synchronized void onLowMemory() {
        // Low memory is forwarded as trim level 80, which is
        // ComponentCallbacks2.TRIM_MEMORY_COMPLETE.
        onTrimMemory(80);
    }

    @Override
    public final synchronized void onTrimMemory(int level) {
        RealImageLoader imageLoaderRef = this.requestManagerRef.get();
        if (imageLoaderRef != null) {
            // getValue on the Kotlin Lazy creates the cache on first access; a null cache skips
            // trimming.
            MemoryCache value = imageLoaderRef.getMemoryCacheLazy().getValue();
            if (value != null) {
                value.trimMemory(level);
            }
            return;
        }
        shutdown();
    }

    @Override
    public final synchronized void onConnectivityChange(boolean isOnline) {
        if (this.requestManagerRef.get() != null) {
            this.isConnected = isOnline;
        } else {
            shutdown();
        }
    }
}
