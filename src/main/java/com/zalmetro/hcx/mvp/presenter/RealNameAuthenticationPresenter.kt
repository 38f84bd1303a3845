/*
 * Sends an ID card number and a name to getVerifyThreeIdApp for real-name verification. The
 * MsgCode reply goes to the view, and the error text goes to getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.mvp.view.RealNameAuthenticationView

class RealNameAuthenticationPresenter(baseView: RealNameAuthenticationView): BasePresenter<RealNameAuthenticationView>(baseView) {
   /**
    * Arguments go to the service in idCard, name order.
    */
   fun setRealNameAuthentication(idCard:String,name:String){
       addDisposable(retrofitService.getVerifyThreeIdApp(idCard,name), object : BaseObserver<MsgCode>(baseView) {
           override fun onSuccess(bean: MsgCode) {
              baseView.setRealNameAuthentication(bean)
           }

           override fun onError(msg: String) {
              baseView.getErrorMsg(msg)
           }
       })

   }
}
