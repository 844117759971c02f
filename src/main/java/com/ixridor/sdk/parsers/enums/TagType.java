/*
 * Kinds of XML source a property or defineObject call names: a child tag, an attribute, or text.
 */
package com.ixridor.sdk.parsers.enums;

public enum TagType {
    TAG, ATTRIBUTE, TEXT, TEXT_SELF
}
