/*
 * Supplies a new XueShuZuoPinAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.XueShuZuoPinAdapter

object BiaoGeXueShuZuoPinAdapterProvider : () -> XueShuZuoPinAdapter {
    override fun invoke(): XueShuZuoPinAdapter {
        return XueShuZuoPinAdapter()
    }
}
