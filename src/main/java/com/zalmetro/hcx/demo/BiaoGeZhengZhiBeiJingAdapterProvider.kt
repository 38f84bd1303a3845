/*
 * Supplies a new ZhengZhiBeiJingAdapter instance each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.ZhengZhiBeiJingAdapter

object BiaoGeZhengZhiBeiJingAdapterProvider : () -> ZhengZhiBeiJingAdapter {
    override fun invoke(): ZhengZhiBeiJingAdapter {
        return ZhengZhiBeiJingAdapter()
    }
}
