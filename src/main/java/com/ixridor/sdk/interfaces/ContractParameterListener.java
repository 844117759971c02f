package com.ixridor.sdk.interfaces;

import com.ixridor.sdk.network.builders.RequestPropertyBuilder2;

/**
 * Supplies the body and the url properties of a contract request.
 */
public interface ContractParameterListener {
    RequestPropertyBuilder2 getRequestProperties();

    RequestPropertyBuilder2 getUrlProperties();
}
