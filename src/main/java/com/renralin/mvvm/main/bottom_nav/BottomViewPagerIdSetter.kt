/*
 * Function object that gives a CustomViewPager the fixed id R.id.bottom_vp.
 */
package com.renralin.mvvm.main.bottom_nav

import com.renralin.R
import com.renralin.views.CustomViewPager

object BottomViewPagerIdSetter : (CustomViewPager) -> Unit {
    override fun invoke(viewPager: CustomViewPager) {
        viewPager.id = R.id.bottom_vp
    }
}
