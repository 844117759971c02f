/*
 * Builds the settings screen as an Anko view tree: a toolbar with back navigation sits over a
 * scrollable column of white cards holding setting rows, a lite-mode switch, a logout row and a
 * version line. Which optional rows exist is decided once, while createView runs, from
 * remote-config flags and the view model's performance setting. Row taps and switch changes are
 * passed to the view model, its navigation controller, preference store, data sender and analytics
 * helpers. createView must run before setAutoplayValue, because it creates the autoplay row that
 * setAutoplayValue rewrites, and that row is created only when performance mode is off.
 */
package com.renralin.mvvm.main.settings

import android.view.Gravity

import androidx.appcompat.app.AlertDialog

import com.renralin.RenraLin
import com.renralin.R
import com.renralin.enums.Env
import com.renralin.extentions.getColorAccent
import com.renralin.extentions.getString
import com.renralin.extentions.gone
import com.renralin.extentions.selectableBorderless
import com.renralin.extentions.tintRes
import com.renralin.extentions.show
import com.renralin.extentions.style_page_title
import com.renralin.extentions.timeout
import com.renralin.helpers.RemoteConfigHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.base.setTextColorAccent
import com.renralin.views.GiftcardSettingsItemView
import com.renralin.views.SettingsItemSwitchUI
import com.renralin.views.SettingsItemView
import com.renralin.views.SettingsSwitchItemWithSubtitleView

import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.below
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageButton
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightOf
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalPadding
import org.jetbrains.anko.view
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.appcompat.v7.toolbar
import org.jetbrains.anko.cardview.v7.cardView
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.support.v4.nestedScrollView

/**
 * Version shown at the bottom of the screen; only the text before the first "-" is displayed,
 * while the environment tags are matched against the whole string.
 */
private const val GOOGLE_PLAY_APP_VERSION = "4.10.26-northstar"

/**
 * Row objects built inside createView are kept in the fields below so code outside the builder can
 * reach them after the tree exists.
 */
class SettingsFragmentUI(private val viewModel: SettingsViewModel) : AnkoComponent<SettingsFragment> {
    /**
     * Set only when performance mode is off; being lateinit, reading it through setAutoplayValue
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var autoplaySettings: GiftcardSettingsItemView
    /**
     * Stored first in createView so click lambdas built later can reach the owning fragment, its
     * activity and the application context.
     */
    private lateinit var ankoContext: AnkoContext<SettingsFragment>

    private var changePhoto: SettingsItemView? = null
    /**
     * Set only when both the cards flag and the parking flag are on; otherwise stays null.
     */
    private var settingsItemSwitchUI: SettingsItemSwitchUI? = null
    /**
     * Set only when the remote culture flag is on.
     */
    private var cultureItemSwitchUI: SettingsItemSwitchUI? = null
    private var performanceItemSwitchUI: SettingsItemSwitchUI? = null

    private var liteMode: SettingsSwitchItemWithSubtitleView? = null
    /**
     * Assigned twice during createView, first the privacy row and then the logout row, so once the
     * tree is built it refers to the logout row.
     */
    private var logout: SettingsItemView? = null

    /**
     * with(ui) makes the AnkoContext the receiver for the whole builder, and the frameLayout built
     * last is what the method returns as the root view.
     */
    override fun createView(ui: AnkoContext<SettingsFragment>) = with(ui) {
        ankoContext = this
        observe()
        frameLayout {
            id = R.id.main_container

            relativeLayout {
                id = R.id.content_container
                backgroundColorResource = R.color.gray

                // A clickable container consumes touches, so taps on empty space do not reach
                // views lying beneath this screen.
                isClickable = true

                nestedScrollView {
                    relativeLayout {
                        toolbar {
                            id = R.id.toolbar
                            backgroundColorResource = R.color.transparent
                            // Removes the toolbar's default content insets so the custom row
                            // starts at its left edge.
                            setContentInsetsAbsolute(0, 0)

                                    relativeLayout {
                                        // Tapping anywhere in the toolbar row goes back, not only
                                        // the arrow button, which has its own listener calling the
                                        // same method.
                                        setOnClickListener {
                                            viewModel.goBack()
                                        }

                                        imageButton {
                                            id = R.id.profile_settings_close
                                            imageResource = R.drawable.ic_arrow_back_black_36dp
                                            tintRes(context.getColorAccent())
                                            selectableBorderless()

                                            setOnClickListener {
                                                viewModel.goBack()
                                            }
                                            contentDescription = getString(R.string.Back)

                                            // The performance flag is handed to show(), so whether
                                            // the back arrow is visible depends on that setting.
                                            show(viewModel.isPerformanceEnable())
                                        }.lparams(wrapContent, wrapContent) {
                                            leftMargin = dip(6)
                                            rightMargin = dip(20)
                                            centerVertically()
                                            padding = dip(9)
                                        }
                                        textView {
                                            gravity = Gravity.CENTER
                                            style_page_title()
                                            setText(R.string.Settings)
                                        }.lparams(wrapContent, wrapContent) {
                                            leftMargin = dip(12)
                                            centerVertically()
                                            rightOf(R.id.profile_settings_close)
                                        }
                                    }.lparams(matchParent, wrapContent)
                        }.lparams(matchParent, wrapContent) {
                            // A negative margin shifts the toolbar 5dp left, beyond the edge of
                            // its parent.
                            leftMargin = dip(-5)
                        }


                        verticalLayout {
                            cardView {
                                verticalLayout {
                                    backgroundColorResource = R.color.white

                                    // Tapping opens the edit-user-data page by deeplink; the
                                    // ankoView block then keeps the row object in changePhoto.
                                    val editProfileItem = SettingsItemView(R.string.Edit_profile, "", true, true,
                                        { viewModel.navigationController.sendDeeplink("page/edituserdata") })
                                    ankoView({ editProfileItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                        changePhoto = editProfileItem
                                    }

                                    // Each remote-config check builds a new RemoteConfigHelper
                                    // from the application context; the cast throws
                                    // ClassCastException if the application object is not that
                                    // class.
                                    if (RemoteConfigHelper(ankoContext.ctx.applicationContext as RenraLin).isEnableMultycinema) {

                                        // Every optional row is preceded by its own 1dp divider,
                                        // so dividers appear only between rows that exist.
                                        view {
                                            backgroundColorResource = R.color.decor
                                        }.lparams(matchParent, dip(1))

                                        val changeCinemaItem = SettingsItemView(R.string.change_cinema, "", true, true,
                                            { viewModel.goToCinemaSettings() })
                                        ankoView({ changeCinemaItem.createView(AnkoContext.create(it)) }, theme = 0) {}
                                    }

                                    // Needs two flags from two helpers: settingsIsCards from a
                                    // fresh helper and settingsIsParking from the view model's
                                    // helper; if either is false there is no parking row.
                                    if (RemoteConfigHelper(ankoContext.ctx.applicationContext as RenraLin).settingsIsCards && viewModel.remoteConfigHelper.settingsIsParking) {

                                        view {
                                            backgroundColorResource = R.color.decor
                                        }.lparams(matchParent, dip(1))

                                        // The switch starts at the saved parking state; on toggle
                                        // it saves the new value, logs the switch to analytics,
                                        // then re-identifies the user.
                                        val parkingItem = SettingsItemSwitchUI(R.string.settings_parking_on_trigger, "", false, true, viewModel.getParkingEnabled(), {
                                            viewModel.saveParking(it)
                                            viewModel.mixpanelHelper.parking_discount_switched(it)
                                            viewModel.mixpanelHelper.identifyUser()
                                        })
                                        ankoView({ parkingItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                            settingsItemSwitchUI = parkingItem
                                        }.lparams {
                                            topMargin = dip(4)
                                        }
                                    }

                                    if (RemoteConfigHelper(ankoContext.ctx.applicationContext as RenraLin).getIsCulture()) {
                                        view {
                                            backgroundColorResource = R.color.decor
                                        }.lparams(matchParent, dip(1))

                                        // The switch starts from the stored culture preference; on
                                        // toggle it saves first, then calls
                                        // dataSender.checkCulture(), then logs the change to
                                        // analytics.
                                        val cultureItem = SettingsItemSwitchUI(R.string.Show_Culture, "", false, true,
                                            viewModel.preferencesHelper.getCulture(), {
                                                viewModel.preferencesHelper.saveCulture(it)
                                                viewModel.dataSender.checkCulture()
                                                viewModel.mixpanelHelper.switch_culture_tab(it)
                                            })
                                        ankoView({ cultureItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                            cultureItemSwitchUI = cultureItem
                                        }.lparams {
                                            topMargin = dip(4)
                                        }
                                    }


                                    // Autoplay can only be set while performance mode is off;
                                    // otherwise neither this row nor its divider is built.
                                    if (!viewModel.isPerformanceEnable()) {
                                        view {
                                            backgroundColorResource = R.color.decor
                                        }.lparams(matchParent, dip(1))

                                        autoplaySettings = ankoView({ GiftcardSettingsItemView(it) }, theme = 0) {
                                            keyResource = R.string.Autoplay
                                            value = (
                                                when (viewModel.preferencesHelper.autoplay) {
                                                    0 -> getString(R.string.Always)
                                                    1 -> getString(R.string.wifi)
                                                    2 -> getString(R.string.Never)
                                                    else -> getString(R.string.wifi)
                                                }
                                            )
                                            // Opens the autoplay chooser through a deeplink
                                            // instead of editing the value in place.
                                            onClick { viewModel.navigationController.sendDeeplink("settings/autoplay") }
                                        }
                                    }

                                    view {
                                        backgroundColorResource = R.color.decor
                                    }.lparams(matchParent, dip(1))

                                    // Ignores repeated taps until the timeout resets the flag
                                    var isClicked = false
                                    val privacyItem = SettingsItemView(R.string.Privacy_notifications, "", true, true, {
                                        if (!isClicked) {
                                            isClicked = true
                                            // Passes the main activity's privacySettingsWebView,
                                            // or null when the owning activity is not a
                                            // MainActivity; with the guard, a second tap 300 ms
                                            // after the first does nothing.
                                            viewModel.navigationController.goToPrivacyFromSettings((ankoContext.owner.activity as? MainActivity)?.privacySettingsWebView)
                                            context.timeout({ isClicked = false }, 1000L)
                                        }
                                    })
                                    ankoView({ privacyItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                        logout = privacyItem
                                        // The privacy row is built and wired but hidden, so users
                                        // cannot tap it.
                                        gone()
                                    }
                                }
                            }

                            cardView {
                                verticalLayout {
                                    backgroundColorResource = R.color.white
                                    // The switch starts from the stored performance flag; on
                                    // change it logs, marks the setting as chosen manually, saves
                                    // the new value, updates the analytics user and restarts the
                                    // app through MainActivity, so the restarted app reads the
                                    // saved value.
                                    val liteModeItem = SettingsSwitchItemWithSubtitleView(
                                        R.string.lite_title,
                                        R.string.lite_subtitle,
                                        viewModel.preferencesHelper.isPerformanceEnable,
                                        false, true, {
                                            viewModel.mixpanelHelper.switch_performance(it)
                                            viewModel.preferencesHelper.savePerformanceEnableManualy(true)
                                            viewModel.preferencesHelper.savePerformanceEnable(it)
                                            viewModel.mixpanelHelper.updateUser()
                                            (ankoContext.owner.activity as? MainActivity)?.restartApp()
                                        }
                                    )
                                    ankoView({ liteModeItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                        liteMode = liteModeItem
                                    }
                                }

                            }.lparams {
                                topMargin = dip(12)
                            }

                            cardView {
                                verticalLayout {
                                    backgroundColorResource = R.color.white

                                    val logoutItem = SettingsItemView(R.string.logout, "", true, true, {
                                        // Logout asks for confirmation first: Cancel does nothing
                                        // and only the positive button calls viewModel.logout();
                                        // setTextColorAccent is applied to the dialog returned by
                                        // show().
                                        AlertDialog.Builder(ctx).apply {
                                            setTitle(R.string.are_you_sure)
                                            setNegativeButton(R.string.cancel) { _, _ -> }
                                            setPositiveButton(R.string.logout) { _, _ -> viewModel.logout() }
                                            create()
                                            show().apply { setTextColorAccent() }
                                        }
                                    })
                                    ankoView({ logoutItem.createView(AnkoContext.create(it)) }, theme = 0) {
                                        logout = logoutItem
                                    }
                                }

                            }.lparams {
                                topMargin = dip(12)
                            }

                            // Only the part before "-" is shown, tagged with the build environment
                            var appVersion = GOOGLE_PLAY_APP_VERSION.split("-")[0]
                            if (GOOGLE_PLAY_APP_VERSION.contains(Env.QA.value))
                                appVersion += " - qa"
                            if (GOOGLE_PLAY_APP_VERSION.contains(Env.DEV.value))
                                appVersion += " - dev"
                            // The final label is the localized version caption, a colon and the
                            // version, for example ": 4.10.26" after the caption when no tag
                            // matches.
                            val versionText = getString(R.string.email_app_version) + ": " + appVersion

                            textView {
                                textColorResource = R.color.ad_gray
                                horizontalPadding = dip(16)
                                verticalPadding = dip(12)
                                text = versionText
                            }
                        }.lparams {
                            topMargin = dip(5)
                            below(R.id.toolbar)
                        }

                        // Shadow strip placed under the toolbar, created hidden.
                        view {
                            backgroundResource = R.drawable.updown_shadow_light
                            gone()
                        }.lparams(wrapContent, dip(5)) {
                            below(R.id.toolbar)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rewrites the autoplay row's label from a code using the same mapping as createView; for
     * example code 2 shows Never and code -1 shows wifi. Strings are resolved through the row
     * view's own context.
     */
    fun setAutoplayValue(code: Int) {
        autoplaySettings
                .value = (
                        when (code) {
                            0 -> autoplaySettings.getString(R.string.Always)
                            1 -> autoplaySettings.getString(R.string.wifi)
                            2 -> autoplaySettings.getString(R.string.Never)
                            else -> autoplaySettings.getString(R.string.wifi)
                        }
                )
    }

    private fun observe() {

    }
}
