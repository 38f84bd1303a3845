/*
 * Builds one OkHttp client and one Retrofit instance, and exposes the generated RetrofitService
 * through a lazily created singleton. Each call passes through a logging interceptor, then a token
 * interceptor that adds an Authorization header, then the network. The instance initializer wires
 * the client, Retrofit and the service in that order, so getApiService returns a ready service
 * once getInstance has returned.
 */
package com.zalmetro.hcx.network;

import android.util.Log;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.zalmetro.hcx.utils.LogUtils;
import com.zalmetro.hcx.utils.SharedUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiRetrofit {
    /**
     * Read from the hcx.server system property when the instance is built, falling back to the
     * built-in URL; Retrofit rejects a base URL whose path does not end in a slash.
     */
    public final String BASE_SERVER_URL = System.getProperty("hcx.server", "https://www.server.example/prod-api-new/");
    private String TAG = "ApiRetrofit";

    private Retrofit retrofit;
    private RetrofitService apiServer;//接口服务
    private OkHttpClient client;

    //-----------------------------------------
    //OkHttp 拦截器
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            long times = t2 - t1;
            MediaType mediaType = response.body().contentType();
            // A response body can be read only once, so it is buffered here and a new body is
            // rebuilt from the same text and media type below. The timing covers the token
            // interceptor and the network round trip.
            String content = response.body().string();
            Log.e(TAG, "----------Request Start----------------");
            Log.e(TAG, "| " + request.toString());
            // Interceptors run in the order they are added, so the headers logged here do not yet
            // include the Authorization header from mTokenInterceptor.
            Log.e(TAG, "| Heard " + request.headers().toString());
            Log.e(TAG, "| Response:" + content);
            Log.e(TAG, "----------Request End:" + times + "毫秒----------");
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };

    Interceptor mTokenInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {

            Request originalRequest = chain.request();
           
            LogUtils.debug(TAG,"Authorization header added");
            // The token is read from SharedUtil on every request, so a newly stored token applies
            // to the next call without rebuilding the client.
            Request authorised = originalRequest.newBuilder()
                    .addHeader("Authorization", SharedUtil.getUserToken().get("token", "").toString())
                    .build();
         
            return chain.proceed(authorised);
        }
    };

    {
        client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(mTokenInterceptor)
                .connectTimeout(10, TimeUnit.SECONDS)//连接超时
                .readTimeout(10, TimeUnit.SECONDS)//读取超时
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_SERVER_URL)
                .addConverterFactory(FastJsonConverterFactory.create())//设置数据解析器
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//RxJava 适配器
                .client(client)
                .build();
        apiServer = retrofit.create(RetrofitService.class);
    }

    //单例
    private static volatile ApiRetrofit apiRetrofit;

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the second
     * null check inside the lock keeps two threads that both saw null from each creating one.
     */
    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    public RetrofitService getApiService() {
        return apiServer;
    }
}
