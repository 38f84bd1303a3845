package com.zalmetro.hcx.base;

import com.zalmetro.hcx.network.ApiRetrofit;
import com.zalmetro.hcx.network.RetrofitService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the screen's view and the server interface; each request runs on an io thread and
 * answers on the main thread until the screen detaches.
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    protected RetrofitService retrofitService = ApiRetrofit.getInstance().getApiService();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public <T> void addDisposable(Observable<T> observable, BaseObserver<T> observer) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
