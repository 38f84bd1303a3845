/*
 * Supplies a new YiMinLeiBieAdapter each time this function object is invoked.
 */
package com.zalmetro.hcx.demo

import com.zalmetro.hcx.adapter.YiMinLeiBieAdapter

object BiaoGeYiMinLeiBieAdapterProvider : () -> YiMinLeiBieAdapter {
    override fun invoke(): YiMinLeiBieAdapter {
        return YiMinLeiBieAdapter()
    }
}
