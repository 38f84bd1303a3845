package com.zalmetro.hcx.base;

import io.reactivex.observers.DisposableObserver;

/**
 * Shows the view's loading state while a request runs and hands its answer, or a message for
 * its failure, to the presenter.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T t) {
        if (view != null) {
            view.hideLoading();
        }
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        onError(e.getMessage() == null ? "网络连接失败，请稍后重试" : e.getMessage());
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.hideLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
