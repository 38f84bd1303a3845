/*
 * Supplies a new YiShuZhanShiAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.YiShuZhanShiAdapter

object BiaoGeYiShuZhanShiAdapterProvider : () -> YiShuZhanShiAdapter {
    override fun invoke(): YiShuZhanShiAdapter {
        return YiShuZhanShiAdapter()
    }
}
