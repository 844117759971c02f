/*
 * Reports app usage to two places: the tracker held by the application object, and a
 * FirebaseAnalytics instance taken once when the helper is built. Screen-view methods set the
 * tracker's screen name and then send, so the hit carries that name. When an Activity is given,
 * the method then sets the Firebase current screen and logs a matching event. The ecommerce
 * methods follow a ticket purchase through product view, add to cart, checkout steps 1 to 3,
 * purchase and refund, mostly rebuilding Product objects from the same Purchase fields. Their
 * tracker part sits in a try that drops any exception, so a failed hit never blocks the Firebase
 * part.
 */
package com.renralin.helpers

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.core.os.bundleOf

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.ecommerce.Product
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.google.firebase.analytics.FirebaseAnalytics
import com.renralin.RenraLin
import com.renralin.model.Purchase
import java.util.Locale

/**
 * Every event goes to two sinks: the tracker held by RenraLin and Firebase Analytics. If appTracker
 * is null the tracker hits are skipped silently. The Firebase part runs only when an Activity is
 * passed. The app must be a RenraLin, because the cast throws otherwise; inside the try blocks that
 * exception is swallowed.
 */
class GAHelper(private val app: Application) {

    /**
     * Fetched once from the application context at construction and shared by every method that
     * logs to Firebase.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app)

    /**
     * Each type string serves as the tracker screen name or category as written. Lowercased, it
     * becomes the Firebase screen name, so "Sign In" becomes "sign in" and "Today_program" becomes
     * "today_program". Entries already in lower case, such as "fullscreen_ads", stay the same.
     */
    enum class GAEventType(val type: String) {
        AUTOPLAY_SETTINGS("Autoplay settings"),
        CHECKOUT("Checkout"),
        CHOOSE_CINEMA("Choose cinema"),
        CHOOSE_SCREENS("Choose screens"),
        COLLECTION("Collection"),
        COMMENTS("Comments"),
        DATE_PICKER("Date picker"),
        GIFTCARDS_LIST("Giftcards list"),
        GIFTCARD_NUMBER("Giftcard number"),
        GIFTCARD_PIN("Giftcard pin"),
        GIFTCARDS_SETTINGS("Giftcards settings"),
        FEED("Feed"),
        FILTERS("Filters"),
        FOLLOWERS("Followers"),
        FORGOT_PASSWORD("Forgot password"),
        FULLSCREEN_VIDEO("Fullscreen video"),
        INVITES("Invites"),
        LOGIN("Login"),
        MOVIE("Movie"),
        NOTIFICATIONS("Notifications"),
        ONBOARDING_MOVIES("Onboarding movies"),
        OTHER_DAY_PROGRAM("Other day program"),
        PARKING("Parking"),
        PAYMENT("Payment"),
        PAYMENT_ERROR("Payment error"),
        CONTACT_INFO("Contact info"),
        PAYMENT_SUCCESS("Payment success"),
        PROFILE("Profile"),
        RATE("Rate"),
        SEARCH("Search"),
        SEATMAP("Seatmap"),
        SETTINGS("Settings"),
        SIGNIN("Sign In"),
        SIGNUP("Sign Up"),
        TICKET("Ticket"),
        TICKET_CATEGORIES("Ticket Categories"),
        TICKETS("Tickets"),
        TODAY_PROGRAM("Today_program"),
        UPCOMING_PROGRAM("Upcoming program"),
        USER("User"),
        WEB_TICKETING("Web ticketing"),
        WHO_SAVED_MOVIE("Who saved movie"),
        Privacy("Privacy"),
        PrivacySettings("Privacy settings"),
        Terms("Terms"),
        AD_USED("Ad used"),
        Refund("Refund"),
        Home("Home"),
        Fullscreen_Ads("fullscreen_ads"),
        Custom_list("custom_list"),
        Culture("culture"),
        More("more"),
        Story("story"),
        Ecommerce("Ecommerce"),
        Save_credit_card_hint("Save credit card hint"),
        CustomTab("Custom tab")
    }

    /**
     * Builds no event. The screen view alone records that the user reached the screen named by the
     * enum entry.
     */
    fun sendScreenView(gAEventType: GAEventType, activity: Activity?) {
        (app as RenraLin).appTracker?.setScreenName(gAEventType.type)
        // The screen name must be set before this send, because the screen-view hit takes its name
        // from the tracker's current state.
        app.appTracker?.send(HitBuilders.ScreenViewBuilder().build())
        activity?.run {
            // Lowercasing follows the device's default locale, so the Firebase name can differ
            // from the tracker name in more than case.
            firebaseAnalytics.setCurrentScreen(this, gAEventType.type.lowercase(Locale.getDefault()), null)
            // Logs the enum constant name, such as SIGNIN, not the display string "Sign In".
            Log.i("GA_Screen", gAEventType.toString())
        }
    }

    /**
     * The tracker gets a plain "Event" hit with no screen name set here. Firebase receives the
     * caller's type string as the screen name unchanged, without the lowercasing that
     * sendScreenView applies.
     */
    fun sendAdDisplayed(label: String, activity: Activity?, type: String) {
        (app as RenraLin).appTracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory("Event")
                        .setAction("Ad displayed")
                        .setLabel(label)
                        .build())
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, type, null)
            // The label becomes the Firebase item_id, and the category is the fixed text "Event",
            // matching the tracker hit.
            firebaseAnalytics.logEvent("ad_displayed", bundleOf("item_id" to label,
                    "item_category" to "Event"))
        }
    }

    /**
     * Follows the same shape as sendAdDisplayed, but the tracker action is "Story item displayed"
     * and the Firebase event is story_item_displayed.
     */
    fun sendStoryItemDisplayed(label: String, activity: Activity?, type: String) {
        (app as RenraLin).appTracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory("Event")
                        .setAction("Story item displayed")
                        .setLabel(label)
                        .build())
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, type, null)
            firebaseAnalytics.logEvent("story_item_displayed", bundleOf("item_id" to label,
                "item_category" to "Event"))
        }
    }

    /**
     * The position index is built into the names. With index 3 and id "m1", the tracker action is
     * "3 Item displayed" with label "m1", and Firebase logs "item_displayed_3".
     */
    fun sendItemDisplayed(index: Int, id: String?, activity: Activity?, type: String) {
        // A null or empty id skips both sinks, so nothing is recorded for that slot.
        if (!id.isNullOrEmpty()) {
            (app as RenraLin).appTracker?.send(
                HitBuilders.EventBuilder()
                    .setCategory(GAEventType.Home.type)
                    .setAction("$index Item displayed")
                    .setLabel(id)
                    .build()
            )
            activity?.run {
                firebaseAnalytics.setCurrentScreen(this, type, null)
                firebaseAnalytics.logEvent("item_displayed_$index", bundleOf("item_id" to id,
                        "item_category" to GAEventType.Home.type))
            }
        }
    }

    /**
     * Works like sendItemDisplayed. Index 2 yields the tracker action "2 Video played" and the
     * Firebase event "video_played_2", both under the Home category.
     */
    fun sendVideoPlayed(index: Int, id: String?, activity: Activity?, type: String) {
        if (!id.isNullOrEmpty()) {
            (app as RenraLin).appTracker?.send(
                HitBuilders.EventBuilder()
                .setCategory(GAEventType.Home.type)
                .setAction("$index Video played")
                .setLabel(id)
                .build()
            )
            activity?.run {
                firebaseAnalytics.setCurrentScreen(this, type, null)
                firebaseAnalytics.logEvent("video_played_$index", bundleOf("item_id" to id,
                        "item_category" to GAEventType.Home.type))
            }
        }
    }

    /**
     * Works like sendItemDisplayed. Index 0 yields "0 Item clicked" and "item_clicked_0". Clicks
     * with no id are dropped.
     */
    fun sendItemClicked(index: Int, id: String?, activity: Activity?, type: String) {
        if (!id.isNullOrEmpty()) {
            (app as RenraLin).appTracker?.send(HitBuilders.EventBuilder()
                .setCategory(GAEventType.Home.type)
                .setAction("$index Item clicked")
                .setLabel(id).build())
            activity?.run {
                firebaseAnalytics.setCurrentScreen(this, type, null)
                firebaseAnalytics.logEvent("item_clicked_$index", bundleOf("item_id" to id,
                        "item_category" to GAEventType.Home.type))
            }
        }
    }

    /**
     * Reaches the tracker only and never Firebase. The ecommerce methods call it with the
     * Ecommerce type string as the category, so those events land under "Ecommerce".
     */
    fun sendEvent(categoty: String, action: String, label: String? = null) {
        (app as RenraLin).appTracker?.send(
                HitBuilders.EventBuilder()
                        .setCategory(categoty)
                        .setAction(action)
                        .setLabel(label)
                        .build())
    }

    /** The event under its type's name, as the screen-view hits name theirs. */
    fun sendEvent(type: GAEventType, categoty: String, action: String, label: String? = null) {
        // With SEARCH, "Filters" and "Open", the category becomes "Search - Filters" and the
        // action stays "Open".
        sendEvent("${type.type} - $categoty", action, label)
    }

    /**
     * Marks a product detail view. The single Product is added both as an impression in the
     * "Movie" list and as the product the detail action applies to.
     */
    fun sendImpression(purchase: Purchase, activity: Activity?) {
        try {
            val product = Product()
            product.setId(purchase.sku)
            product.setName(purchase.name)
            val action = ProductAction(ProductAction.ACTION_DETAIL)
                    .setProductActionList("Movie")
            val hb = HitBuilders.ScreenViewBuilder()
            hb.addImpression(product, "Movie")
            hb.addProduct(product)
            hb.setProductAction(action)
            (app as RenraLin).appTracker?.setScreenName(GAEventType.MOVIE.type)
            app.appTracker?.send(hb.build())
        } catch (e: Exception) {
        }
        // Sits outside the try, so Firebase logs view_item even when building or sending the
        // tracker hit threw.
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, GAEventType.MOVIE.type.lowercase(Locale.getDefault()), null)
            firebaseAnalytics.logEvent("view_item", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name))
        }
    }

    /**
     * Marks an add to cart on the ticket categories screen. The product's brand joins affiliation
     * and brand, so "A" and "B" become "A - B". The variant is the purchase time.
     */
    fun sendAdd(purchase: Purchase, activity: Activity?) {
        try {
            val product = Product()
            product.setId(purchase.sku)
            product.setName(purchase.name)
            product.setBrand("${purchase.affiliation} - ${purchase.brand}")
            product.setVariant(purchase.time)

            val action = ProductAction(ProductAction.ACTION_ADD)
                    .setProductActionList("Movie")

            val hb = HitBuilders.ScreenViewBuilder()
            hb.addProduct(product)
            hb.setProductAction(action)
            (app as RenraLin).appTracker?.setScreenName(GAEventType.TICKET_CATEGORIES.type)
            app.appTracker?.send(hb.build())
        } catch (e: Exception) {
        }
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, GAEventType.TICKET_CATEGORIES.type.lowercase(Locale.getDefault()), null)
            // Repeats the same id, name, brand and variant in the Firebase bundle, so both sinks
            // describe the product alike.
            firebaseAnalytics.logEvent("add_to_cart", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name, "item_brand" to "${purchase.affiliation} - ${purchase.brand}",
                    "item_variant" to purchase.time))
        }
    }

    /**
     * Checkout step 1. It builds one Product per ticket category, all sharing the purchase's sku,
     * name, brand and time, with that category's price and count.
     */
    fun sendChooseCategoriesStep(purchase: Purchase, activity: Activity?) {
        try {
            val products = ArrayList<Product>()
            val categories = purchase.categories
            // With no categories the list stays empty, but the step-1 checkout hit is still sent,
            // just without products.
            if (categories != null) {
                for (category in categories) {
                    val product = Product()
                    product.setId(purchase.sku)
                    product.setName(purchase.name)
                    product.setBrand("${purchase.affiliation} - ${purchase.brand}")
                    product.setVariant(purchase.time)
                    product.setCategory(category.PrintName)
                    // For example, a category with price 9 and number 2 yields a Product with
                    // price 9.0 and quantity 2. The tracker receives unit price and count, not a
                    // line total.
                    product.setPrice(category.price.toDouble())
                    product.setQuantity(category.number)
                    products.add(product)
                }
            }

            val action = ProductAction(ProductAction.ACTION_CHECKOUT)
                    .setCheckoutStep(1)
                    .setProductActionList("Movie")

            val hb = HitBuilders.ScreenViewBuilder()
            hb.setProductAction(action)
            products.forEach {
                hb.addProduct(it)
            }

            // This event goes out before the screen name is switched below, so it carries whatever
            // screen name the tracker already held.
            sendEvent(GAEventType.Ecommerce.type, "Choose categories")
            (app as RenraLin).appTracker?.setScreenName(GAEventType.Ecommerce.type)
            app.appTracker?.send(hb.build())
        } catch (e: java.lang.Exception) {
        }
        activity?.run {
            // Firebase records the ticket categories screen here, while the tracker uses the
            // Ecommerce screen name.
            firebaseAnalytics.setCurrentScreen(this, GAEventType.TICKET_CATEGORIES.type.lowercase(Locale.getDefault()), null)
            firebaseAnalytics.logEvent("checkout_progress", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name, "item_brand" to "${purchase.affiliation} - ${purchase.brand}",
                    "item_variant" to purchase.time, "checkout_step" to "1"))
        }
    }

    /**
     * Checkout step 2. It builds the same per-category products as step 1, then sends the "Choose
     * seats" event and a step-2 checkout hit.
     */
    fun sendChooseSeatsStep(purchase: Purchase, activity: Activity?) {
        try {
            val products = ArrayList<Product>()
            purchase.categories?.let {
                for (category in it) {
                    val product = Product()
                    product.setId(purchase.sku)
                    product.setName(purchase.name)
                    product.setBrand("${purchase.affiliation} - ${purchase.brand}")
                    product.setVariant(purchase.time)
                    product.setCategory(category.PrintName)
                    product.setPrice(category.price.toDouble())
                    product.setQuantity(category.number)
                    products.add(product)
                }
            }

            sendEvent(GAEventType.Ecommerce.type, "Choose seats")
            val action = ProductAction(ProductAction.ACTION_CHECKOUT)
                    .setCheckoutStep(2)
                    .setProductActionList("Movie")

            val hb = HitBuilders.ScreenViewBuilder()
            hb.setProductAction(action)
            products.forEach {
                hb.addProduct(it)
            }

            (app as RenraLin).appTracker?.setScreenName(GAEventType.Ecommerce.type)
            app.appTracker?.send(hb.build())
        } catch (e: java.lang.Exception) {
        }
        activity?.run {
            // Firebase again records the ticket categories screen, as in step 1. Only
            // checkout_step "2" sets this step apart there.
            firebaseAnalytics.setCurrentScreen(this, GAEventType.TICKET_CATEGORIES.type.lowercase(Locale.getDefault()), null)
            firebaseAnalytics.logEvent("checkout_progress", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name, "item_brand" to "${purchase.affiliation} - ${purchase.brand}",
                    "item_variant" to purchase.time, "checkout_step" to "2"))
        }
    }

    /**
     * Checkout step 3. It adds the payment type as the checkout option on the tracker hit and as
     * checkout_option in Firebase.
     */
    fun sendCheckoutStep(purchase: Purchase, activity: Activity?) {
        try {
            val products = ArrayList<Product>()
            purchase.categories?.let {
                for (category in it) {
                    val product = Product()
                    product.setId(purchase.sku)
                    product.setName(purchase.name)
                    product.setBrand("${purchase.affiliation} - ${purchase.brand}")
                    product.setVariant(purchase.time)
                    product.setCategory(category.PrintName)
                    product.setPrice(category.price.toDouble())
                    product.setQuantity(category.number)
                    products.add(product)
                }
            }

            val action = ProductAction(ProductAction.ACTION_CHECKOUT)
                    .setCheckoutStep(3)
                    .setCheckoutOptions(purchase.paymentType)
                    .setProductActionList("Movie")
            val hb = HitBuilders.ScreenViewBuilder()
            hb.setProductAction(action)
            products.forEach {
                hb.addProduct(it)
            }

            sendEvent(GAEventType.Ecommerce.type, "checkout")
            (app as RenraLin).appTracker?.setScreenName(GAEventType.Ecommerce.type)
            app.appTracker?.send(hb.build())
        } catch (e: Exception) {
        }
        activity?.run {
            // Unlike the earlier steps, this one records the Checkout screen ("checkout") in
            // Firebase and logs begin_checkout rather than checkout_progress.
            firebaseAnalytics.setCurrentScreen(this, GAEventType.CHECKOUT.type.lowercase(Locale.getDefault()), null)
            firebaseAnalytics.logEvent("begin_checkout", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name, "item_brand" to "${purchase.affiliation} - ${purchase.brand}",
                    "item_variant" to purchase.time, "checkout_option" to purchase.paymentType))
        }
    }

    /**
     * Records the completed purchase. Revenue is the purchase price, and the product lines come
     * from the categories as in the checkout steps.
     */
    fun sendEcommerceScreenView(purchase: Purchase, activity: Activity?) {
        try {
            val TAX = 0.0
            val SHIPPING = 0.0

            val products = ArrayList<Product>()
            // Starts at 0.0, since both constants are zero, and then collects price times number
            // for each category.
            var total = TAX + SHIPPING
            purchase.categories?.let {
                for (category in it) {
                    val product = Product()
                    product.setId(purchase.sku)
                    product.setName(purchase.name)
                    product.setBrand("${purchase.affiliation} - ${purchase.brand}")
                    product.setVariant(purchase.time)
                    product.setCategory(category.PrintName)
                    product.setPrice(category.price.toDouble())
                    product.setQuantity(category.number)
                    // Two tickets at 10 and one at 5 give a total of 25. With a purchase price of
                    // 30, revenue is 30 and the reported tax is 5.
                    total += category.price * category.number
                    products.add(product)
                }
            }

            // A separate try, so a failure while building the action is dropped without discarding
            // the category loop above.
            try {
                // With a null price, neither the Receipt event nor the purchase hit is sent, but
                // Firebase still logs the purchase below.
                purchase.price?.let {
                    val totalValue = it.toDouble()
                    // Tax is the part of the revenue not covered by the listed categories
                    val action = ProductAction(ProductAction.ACTION_PURCHASE)
                            .setTransactionId(purchase.transactionId)
                            .setTransactionAffiliation(purchase.affiliation)
                            .setTransactionRevenue(totalValue)
                            .setTransactionTax(totalValue - total)
                            .setTransactionShipping(SHIPPING)
                            .setProductActionList("Movie")

                    // The coupon code is attached only when it is present and non-empty.
                    if (!purchase.coupone.isNullOrEmpty()) {
                        action.setTransactionCouponCode(purchase.coupone)
                    }

                    val hb = HitBuilders.ScreenViewBuilder()
                    hb.setProductAction(action)
                    products.forEach {
                        hb.addProduct(it)
                    }

                    sendEvent(GAEventType.Ecommerce.type, "Receipt")
                    (app as RenraLin).appTracker?.setScreenName(GAEventType.Ecommerce.type)
                    app.appTracker?.send(hb.build())
                }
            } catch (e: java.lang.Exception) {
            }
        } catch (e: Exception) {
        }
        // Runs after both tries, so the purchase reaches Firebase whatever happened on the tracker
        // side, including when the price was null.
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, GAEventType.Ecommerce.type.lowercase(Locale.getDefault()), null)
            firebaseAnalytics.logEvent("ecommerce_purchase", bundleOf("item_id" to purchase.sku,
                    "item_name" to purchase.name, "item_brand" to "${purchase.affiliation} - ${purchase.brand}",
                    "item_variant" to purchase.time, "transaction_id" to purchase.transactionId))
        }
    }

    /**
     * Carries only the transaction id. No products are attached to the refund action.
     */
    fun sendRefund(transactionId: String, activity: Activity?) {
        // An empty id returns before either sink, so neither the tracker nor Firebase records a
        // refund.
        if (transactionId.isEmpty()) return
        try {
            val action = ProductAction(ProductAction.ACTION_REFUND)
                    .setTransactionId(transactionId)
            val hb = HitBuilders.ScreenViewBuilder()
            hb.setProductAction(action)
            sendEvent(GAEventType.Ecommerce.type, "Refund")
            (app as RenraLin).appTracker?.setScreenName(GAEventType.Ecommerce.type)
            app.appTracker?.send(hb.build())
        } catch (e: Exception) {
        }
        activity?.run {
            firebaseAnalytics.setCurrentScreen(this, GAEventType.Refund.type.lowercase(Locale.getDefault()), null)
            // Firebase gets just the transaction id under purchase_refund, matching the tracker
            // action.
            firebaseAnalytics.logEvent("purchase_refund", bundleOf("transaction_id" to transactionId))
        }
    }

}
