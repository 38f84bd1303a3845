/*
 * Starts screens by explicit Intent: skip builds and fires the Intent with an optional Bundle and
 * may finish the caller, while BaseJump picks one of three detail screens from a numeric type and
 * routes through skip with the id under the key "id".
 */
package com.zalmetro.hcx.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalmetro.hcx.ui.news.NewsDetailActivity;
import com.zalmetro.hcx.ui.project.ProjectDetailActivity;
import com.zalmetro.hcx.ui.success_case.SuccessfulCasesDetailActivity;

public class JumpUtils {

    /**
     * 启动页面，可携带Bundle，flag为true时关闭当前Activity
     *
     * @param mContext
     */
    public static void skip(Context mContext, Class<?> clx, boolean flag, Bundle bundle) {
        Intent intent = new Intent(mContext, clx);

        // 从非Activity的Context调用startActivity()需要FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);

        // Finishing casts the context, so flag true needs an Activity; with false any Context
        // works.
        if (true == flag) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * @param ctx
     * @param type    1、项目；2、新闻；3、成功案例
     * @param id
     * @param isClose 是否关闭
     */
    public static void BaseJump(Context ctx, int type, String id, boolean isClose) {
        // Types other than 1 to 3 match no case and start nothing; for example type 2 with id "15"
        // opens the news detail screen with "15" as its id.
        switch (type) {
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                skip(ctx, ProjectDetailActivity.class, isClose, bundle);
                break;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                skip(ctx, NewsDetailActivity.class, isClose, bundle);
                break;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                skip(ctx, SuccessfulCasesDetailActivity.class, isClose, bundle);
                break;
            }
        }
    }

}
