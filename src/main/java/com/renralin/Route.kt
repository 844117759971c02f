/*
 * Constant route strings, grouped into pages and layouts, then actions; each is a compile-time
 * constant inlined where used.
 */
package com.renralin

object Route {
    // Pages and layouts
    const val pageFlex = "page/flex"
    /**
     * One of only two values that end in an asterisk rather than a name; the other is flexibleAll.
     */
    const val pageAll = "page/*"
    const val pageCustom = "page/custom"
    const val pageValidateForm = "page/validate-form"
    const val pageShare = "page/share"
    const val pageTabs = "page/tabs"
    /**
     * The only value under the flexible prefix.
     */
    const val flexibleAll = "flexible/*"
    const val pageAlert = "page/alert"
    /**
     * Named as an action, but its value sits under the page prefix, so anything matching by value
     * groups it with pages.
     */
    const val actionActionSheet = "page/actionsheet"
    /**
     * Has no prefix at all, unlike every other page route.
     */
    const val splash = "splash"

    // Actions
    const val actionRequestAdformrequest = "action/adformrequest"
    const val actionRequestNotifications = "action/notifications"
    const val actionRequestLocation = "action/location"
    const val actionRequestBluetooth = "action/bluetooth"
    const val actionSwitchTab = "action/switch_tab"
    const val actionReloadTab = "action/reload_tab"
    const val actionComplex = "action/complex"
    const val actionPause = "action/pause"
    const val actionInput = "action/input"
    const val actionRefresh = "action/refresh"
    const val actionPress = "action/press"
    const val actionFullsScreen = "action/fullscreen"
    const val actionPasteboard = "action/pasteboard"
    const val actionAddEvent = "action/addevent"
    const val actionBadge = "action/badge"
    /**
     * Its name lacks the action prefix, but the value is under action/ like its neighbours.
     */
    const val pinchPrivacy = "action/pinchprivacy"
    const val actionSendEmail = "action/send_email"
    /**
     * Same as pinchPrivacy: the name has no action prefix, but the value does.
     */
    const val usageRequest = "action/usagerequest"
    const val actionPhoneAuthNumber = "action/phoneauthnumber"
    const val actionPhoneAuthCode = "action/phoneauthcode"
    const val actionWallet = "action/wallet"
    const val actionWalletJson = "action/wallet_json"
    const val actionRateApp = "action/rateapp"
    const val actionAuth = "action/auth"
    const val actionDynamicState = "action/dynamic_state"
    const val actionBiometry = "action/biometry"

    /**
     * This and actionsLink use the plural name prefix, though their values use the same action/
     * prefix.
     */
    const val actionsApi = "action/api"
    const val actionsLink = "action/link"
    /**
     * One of only two values with no slash prefix; the other is splash.
     */
    const val emailConfirmation = "email-confirmation"

    const val injectedWeb = "action/injected-web"
}
