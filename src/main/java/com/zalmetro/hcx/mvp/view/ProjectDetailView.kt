/*
 * Declares callbacks for a project detail view: the detail data, favourite status and favourite
 * add and cancel results, and a MsgCode tagged with an Int type.
 */
package com.zalmetro.hcx.mvp.view

import com.zalmetro.hcx.base.BaseView
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.project.ProjectDetailBean
import com.zalmetro.hcx.bean.user.IsCollectionBean

interface ProjectDetailView : BaseView {

    /**
     * 项目详情数据
     */
    fun setProjectDetailData(projectDetailBean: ProjectDetailBean)

    /**
     * 查询是否收藏
     */
    fun getWhetherCollect(isCollectionBean: IsCollectionBean)

    /**
     * 添加收藏接口
     */
    fun setPutCollection(isCollectionBean: IsCollectionBean)

    /**
     * 取消收藏接口
     */
    fun setCancelCollection(isCollectionBean: IsCollectionBean)

    fun getLog(msgCode: MsgCode,type:Int)

    /**
     * msg is nullable here, so an implementation must cope with a null message.
     */
    fun getErrorMsg(msg:String?)

}
