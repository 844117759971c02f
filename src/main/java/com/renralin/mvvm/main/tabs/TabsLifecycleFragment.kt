/*
 * Hosts the tabs by extending TabsFragment. Once its view exists it sets up bottom navigation and
 * asks the application object, when that object is a RenraLin, to initialize permissions. It
 * passes refresh requests on to whichever tab is active.
 */
package com.renralin.mvvm.main.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renralin.RenraLin
import com.renralin.mvvm.main.custom.Refreshable

class TabsLifecycleFragment : TabsFragment(), Refreshable {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (viewModel == null) return binding?.root

        if (binding == null) return binding?.root

        if (context == null) return binding?.root

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomNav()

        (context?.applicationContext as? RenraLin)?.initPermissions()
    }

    /**
     * Only the url reaches the active tab, and only when that tab is Refreshable; deepLink is
     * dropped, and a tab that is not Refreshable ignores the call.
     */
    override fun refresh(url: String, deepLink: String?) {
        (activeFragment as? Refreshable)?.refresh(url)
    }

}
