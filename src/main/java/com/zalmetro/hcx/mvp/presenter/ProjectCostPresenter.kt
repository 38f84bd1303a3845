/*
 * Loads the data a project cost screen needs, places orders and records log entries, handing each
 * reply to a matching ProjectCostView callback. Each method builds one retrofitService Observable
 * and registers it through addDisposable with an anonymous BaseObserver. On failure, that observer
 * forwards the message to getErrorMsg. The two map-based methods serialize their HashMap with Gson
 * twice: once for the debug log under "MMM" and once for the request body. Because both passes
 * serialize the same map, the logged text matches what is sent. No fields are shared, so the
 * requests can be issued in any order and answer independently.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.dictionaries.DictionariesBean
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.bean.order.CurrencyConverterBean
import com.zalmetro.hcx.bean.order.PlaceOrderBean
import com.zalmetro.hcx.bean.pay.MeiYuanBean
import com.zalmetro.hcx.bean.project.ProjectMoneyBean
import com.zalmetro.hcx.bean.user.AgreementBean
import com.zalmetro.hcx.mvp.view.ProjectCostView
import com.zalmetro.hcx.utils.AppUtils
import com.zalmetro.hcx.utils.LogUtils
import io.reactivex.Observable
import java.util.HashMap

class ProjectCostPresenter(baseView: ProjectCostView) : BasePresenter<ProjectCostView>(baseView) {

    /**
     * 币种
     */
    fun getCurrencyData(dictType: String) {
        // dictType selects which dictionary the server returns. The whole DictionariesBean goes to
        // the view's getCurrencyData without filtering here.
        val dictionariesData: Observable<DictionariesBean> = retrofitService.getDictionariesData(dictType)
        addDisposable(dictionariesData, object : BaseObserver<DictionariesBean>(baseView) {
            override fun onSuccess(bean: DictionariesBean) {
                baseView.getCurrencyData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * Values typed Any are serialized by Gson reflection, so nested objects and numbers reach the
     * JSON body as Gson renders them.
     */
    fun getPlaceOrder(body: HashMap<String, Any>) {
        LogUtils.debug("MMM", Gson().toJson(body))
        val placeOrder = retrofitService.getPlaceOrder(AppUtils.convertToRequestJsonBody(Gson().toJson(body)))
        addDisposable(placeOrder, object : BaseObserver<PlaceOrderBean>(baseView) {
            override fun onSuccess(bean: PlaceOrderBean) {
                baseView.getPlaceOrderData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun getCostData(dictRemark: String, amount: String) {
        // dictRemark and amount are passed on as plain strings. Any parsing or validation of the
        // amount is left to the service, and the reply goes to setCostData.
        val realTimeCurrencyRate: Observable<CurrencyConverterBean> =
            retrofitService.getRealTimeCurrencyRate(dictRemark, amount)
        addDisposable(realTimeCurrencyRate, object : BaseObserver<CurrencyConverterBean>(baseView) {
            override fun onSuccess(bean: CurrencyConverterBean) {
                baseView.setCostData(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * location is the only input sent to getAgreementData, and the reply reaches the view through
     * setAgreementBean.
     */
    fun getAgreementData(location: String) {
        val agreementData: Observable<AgreementBean> = retrofitService.getAgreementData(location)
        addDisposable(agreementData, object : BaseObserver<AgreementBean>(baseView) {
            override fun onSuccess(bean: AgreementBean) {
                baseView.setAgreementBean(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    /**
     * name is forwarded unchanged to getMeiYuan, and the MeiYuanBean reply goes to setMeiYuan.
     */
    fun getMeiYuan(name: String) {
        val meiYuan: Observable<MeiYuanBean> = retrofitService.getMeiYuan(name)
        addDisposable(meiYuan, object : BaseObserver<MeiYuanBean>(baseView) {
            override fun onSuccess(bean: MeiYuanBean) {
                baseView.setMeiYuan(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    fun setProjectMoney(body: HashMap<String, Any>) {
        LogUtils.debug("MMM", Gson().toJson(body))
        // This is built the same way as getPlaceOrder: the map is converted to JSON and wrapped by
        // AppUtils.convertToRequestJsonBody.
        val projectMoney: Observable<ProjectMoneyBean> =
            retrofitService.getProjectMoney(AppUtils.convertToRequestJsonBody(Gson().toJson(body)))

        addDisposable(projectMoney, object : BaseObserver<ProjectMoneyBean>(baseView) {
            override fun onSuccess(bean: ProjectMoneyBean) {
                baseView.getProjectMoneyData(bean)
            }
            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }


    fun getLog(id: String, businessType: String) {
        // The first argument is fixed at "2", and id is passed last, after businessType. This is
        // the reverse of this method's own parameter order.
        val log: Observable<MsgCode> = retrofitService.getLog("2", businessType, id)
        addDisposable(log, object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                // The view's getLog receives a constant 0 as its second argument on every success
                // from this method.
                baseView.getLog(bean, 0)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

}
