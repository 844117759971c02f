/*
 * Pager adapter that returns fragments from a fixed list, by index. Because saveState returns
 * null, no fragment state is saved for the pager to restore.
 */
package com.renralin.mvvm.main.bottom_nav

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class VpAdapter(fm: FragmentManager, val data: List<Fragment>) :
        FragmentStatePagerAdapter(fm) {

    override fun saveState(): Parcelable? {
        return null
    }

    override fun getCount(): Int {

        return data.size
    }

    override fun getItem(position: Int): Fragment {
        return data[position]
    }

}
