package com.ixridor.sdk.network.entities;

import java.io.Serializable;

/**
 * Base of every contract answer: ad serving JSON or VAST.
 */
public class ContractEntity implements Serializable {
}
