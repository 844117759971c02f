/*
 * Declares an empty public class with no fields or methods.
 */
package com.renralin.model

public class `Timeout$$ExternalSyntheticBackport0`
