/*
 * Feeds a fixed list of Fragment instances to ViewPager2 and hands back those same objects instead
 * of creating new ones.
 */
package com.zalmetro.hcx.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(private val fragmentActivity: FragmentActivity, private val list: List<Fragment>) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun createFragment(position: Int): Fragment {
        return list[position]
    }

    /**
     * Ids come from hashCode, and containsItem compares against the same values, so the two stay
     * consistent.
     */
    override fun getItemId(position: Int): Long {
        return list[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        list.forEach {
            if (it.hashCode().toLong() == itemId) return true
        }
        return false
    }
}
