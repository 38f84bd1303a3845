/*
 * View contract for one-click login, with callbacks for user data, the login result bean and an
 * error message.
 */
package com.zalmetro.hcx.mvp.view;

import com.zalmetro.hcx.base.BaseView;
import com.zalmetro.hcx.bean.login.OneLoginBean;
import com.zalmetro.hcx.model.UserDataModel;

public interface OneClickLoginView extends BaseView {
    void getUserData(UserDataModel vo);

    void onLoginData(OneLoginBean oneLoginBean);

    void getErroMsg(String  msg);
}
