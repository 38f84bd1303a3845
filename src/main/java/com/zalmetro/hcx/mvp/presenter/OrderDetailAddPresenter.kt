/*
 * Sends two independent requests for the add-order-detail screen, each registered through
 * addDisposable with a BaseObserver: adding an order detail line, reported to setAdd, and loading
 * a dictionary, reported to getType. Any failure message goes to getErrorMsg. The calls share no
 * state and need no order.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.OrderDetailAddView
import com.zalmetro.hcx.utils.AppUtils

import java.util.HashMap

class OrderDetailAddPresenter(baseView: OrderDetailAddView) : BasePresenter<OrderDetailAddView>(baseView) {
    /**
     * 添加订单明细
     */
    fun getAdd(body: HashMap<String, Any?>) {
        // The map is turned into JSON by a new Gson with default settings, which drop entries
        // whose value is null, so {qty=2, note=null} is sent as {"qty":2}.
        addDisposable(
            retrofitService.getOrderDetailAdd(AppUtils.convertToRequestJsonBody(Gson().toJson(body))),
            object : BaseObserver<MsgCode>(baseView) {
                override fun onSuccess(bean: MsgCode) {
                    baseView.setAdd(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }

    //获取字典数据
    fun setType(dictType: String) {
        addDisposable(
            retrofitService.getDictionariesData(dictType),
            object : BaseObserver<DictionariesBean>(baseView) {
                override fun onSuccess(bean: DictionariesBean) {
                    baseView.getType(bean)
                }

                override fun onError(msg: String) {
                    baseView.getErrorMsg(msg)
                }
            })
    }
}
