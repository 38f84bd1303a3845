/*
 * Callbacks a presenter uses for loading, errors and context access.
 */
package com.zalmetro.hcx.base;

import android.content.Context;

public interface BaseView {

    void showLoading();

    void hideLoading();

    Context getContext();

    void showError(String errorMsg);

    void onErrorCode(BaseModel model);


}
