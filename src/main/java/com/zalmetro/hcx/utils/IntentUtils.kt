/*
 * Starts activities by class, optionally adding extras and closing the caller.
 */
package com.zalmetro.hcx.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

class IntentUtils {

    companion object {
        fun <T : Any?> activityJump(ctx: Context, clazz:Class<T>) {
            val intent = Intent()
            intent.setClass(ctx, clazz)
            ctx.startActivity(intent)
        }

        fun <T : Any?> activityJumpBundle(ctx: Context, clazz:Class<T>,id:String,body:String) {
            val intent = Intent()
            intent.setClass(ctx, clazz)
            val bundle = Bundle()
            // Adds a single String extra, with id as the key and body as the value.
            bundle.putString(id, body)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }

        fun <T : Any?> skip(context: Context, clazz:Class<T>, isCloseSelf: Boolean, bundle: Bundle?) {
            val intent = Intent(context, clazz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }

            context.startActivity(intent)
            // Finishing comes after startActivity so the new screen is launched first. context
            // must be an Activity when isCloseSelf is true, or the cast throws ClassCastException.
            if (isCloseSelf) (context as Activity).finish()
        }
    }
}
