/*
 * Supplies a new ZiNvXiangGangAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.ZiNvXiangGangAdapter

object BiaoGeZiNvXiangGangAdapterProvider : () -> ZiNvXiangGangAdapter {
    override fun invoke(): ZiNvXiangGangAdapter {
        return ZiNvXiangGangAdapter()
    }
}
