/*
 * Callback reporting a clicked position together with a type code.
 */
package com.zalmetro.hcx.service

interface OnItemClickListener {
    /**
     * 点击Item的接口
     */
    fun onItemClick(
        data: Int,   //点击的位置
        type: Int    //哪个项目里面的点击事件

    )
}
