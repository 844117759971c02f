/*
 * Whether an XmlProperty field holds one value or an ArrayList collecting each one.
 */
package com.ixridor.sdk.parsers.enums;

public enum ObjType {
    SINGLE, ARRAY
}
