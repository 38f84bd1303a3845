/*
 * Supplies a new ZiNvAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.ZiNvAdapter

object BiaoGeZiNvAdapterProvider : () -> ZiNvAdapter {
    override fun invoke(): ZiNvAdapter {
        return ZiNvAdapter()
    }
}
