/*
 * Supplies a new XiongDiJieMeiXiangGangAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.XiongDiJieMeiXiangGangAdapter

object BiaoGeXiongDiJieMeiXiangGangAdapterProvider : () -> XiongDiJieMeiXiangGangAdapter {
    override fun invoke(): XiongDiJieMeiXiangGangAdapter {
        return XiongDiJieMeiXiangGangAdapter()
    }
}
