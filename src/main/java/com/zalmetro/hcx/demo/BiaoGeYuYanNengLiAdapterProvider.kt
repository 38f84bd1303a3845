/*
 * Supplies a new YuYanNengLiAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.YuYanNengLiAdapter

object BiaoGeYuYanNengLiAdapterProvider : () -> YuYanNengLiAdapter {
    override fun invoke(): YuYanNengLiAdapter {
        return YuYanNengLiAdapter()
    }
}
