/*
 * Callback for a task whose response carries no error, called on the main thread.
 */
package com.ixridor.sdk.network.network;

public interface SuccessListener<T> {
    void onSuccess(NetworkTask task, NetworkResponse<T> response);
}
