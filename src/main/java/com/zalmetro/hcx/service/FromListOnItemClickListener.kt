package com.zalmetro.hcx.service

/**
 * Like OnItemClickListener, but also passes the item's text and parameter.
 */
interface FromListOnItemClickListener {
    /**
     * 点击Item的接口
     */
    fun onItemClick(
        data: Int,       //点击的位置
        menuType: Int,   //哪个项目里面的点击事件
        title: String,   //文本
        formItem: String //具体参数
    )
}
