/*
 * Callback for a failed network task, called from NetworkTask.deliver on the main thread.
 */
package com.ixridor.sdk.network.network;

public interface ErrorListener {
    void onError(NetworkTask task, NetworkError error);
}
