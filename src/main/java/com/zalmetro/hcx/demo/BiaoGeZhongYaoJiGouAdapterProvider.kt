/*
 * Supplies a new ZhongYaoJiGouAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.ZhongYaoJiGouAdapter

object BiaoGeZhongYaoJiGouAdapterProvider : () -> ZhongYaoJiGouAdapter {
    override fun invoke(): ZhongYaoJiGouAdapter {
        return ZhongYaoJiGouAdapter()
    }
}
