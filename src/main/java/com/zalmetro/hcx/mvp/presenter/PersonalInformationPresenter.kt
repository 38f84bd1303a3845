/*
 * Presenter for the personal information screen: it loads the user's profile, saves edited fields
 * and uploads a new avatar image. Each method sends one retrofitService request through
 * addDisposable with a BaseObserver on the view. Success goes to a view method and failure goes to
 * getErrorMsg.
 */
package com.zalmetro.hcx.mvp.presenter

import com.google.gson.Gson
import com.zalmetro.hcx.base.BaseObserver
import com.zalmetro.hcx.base.BasePresenter
import com.zalmetro.hcx.bean.login.MsgCode
import com.zalmetro.hcx.model.UpUserAvatarModel
import com.zalmetro.hcx.model.UserDataModel
import com.zalmetro.hcx.mvp.view.PersonalInformationView
import com.zalmetro.hcx.utils.AppUtils

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class PersonalInformationPresenter(baseView: PersonalInformationView): BasePresenter<PersonalInformationView>(baseView){
    fun getUserData() {
        addDisposable(retrofitService.userDataModel, object : BaseObserver<UserDataModel>(baseView) {
            // The callback types here are nullable. A null bean or a null error message is
            // dropped, and in those cases the view gets no callback at all.
            override fun onSuccess(bean: UserDataModel?) {
                if (bean!= null){
                    baseView.getUserData(bean)
                }
            }

            override fun onError(msg: String?) {
                msg?.let { baseView.getErrorMsg(it) }
            }
        })
    }

    //修改个人信息
    fun setUserData(body: HashMap<String, Any>) {
        // The fields go as a JSON body built with Gson, the same way as in the login request, and
        // the reply is passed to setUserDta.
        addDisposable(retrofitService.setUserData(AppUtils.convertToRequestJsonBody(Gson().toJson(body))), object : BaseObserver<MsgCode>(baseView) {
            override fun onSuccess(bean: MsgCode) {
                baseView.setUserDta(bean)
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }

    //上传头像
    fun upFile(imgPath: String) {
        // The path is used as given, and OkHttp reads the file only when the request body is
        // written, not at this point.
        val file = File(imgPath)
        val requestFile: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        // The image goes in a single multipart part named "file", with the file's own name as its
        // filename.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name, requestFile)
        addDisposable(retrofitService.upUserAvatar(body), object : BaseObserver<UpUserAvatarModel>(baseView) {
            override fun onSuccess(bean: UpUserAvatarModel) {
                bean.let { baseView.upUserFile(it) }
            }

            override fun onError(msg: String) {
                baseView.getErrorMsg(msg)
            }
        })
    }
}
