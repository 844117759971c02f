package com.ixridor.sdk.utils;

/**
 * Texts of the SDK's own dialogs that the app may translate through AdformSDK.addTranslation.
 */
public enum TranslationKey {
    STORE_PICTURE_TITLE, STORE_PICTURE_MESSAGE, STORE_PICTURE_CANCEL, STORE_PICTURE_OK
}
