/*
 * Supplies a new ZaiMeiQinShuAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.ZaiMeiQinShuAdapter

object BiaoGeZaiMeiQinShuAdapterProvider : () -> ZaiMeiQinShuAdapter {
    override fun invoke(): ZaiMeiQinShuAdapter {
        return ZaiMeiQinShuAdapter()
    }
}
