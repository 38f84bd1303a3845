/*
 * Decodes a Base64 string into bytes, then decodes those bytes into a Bitmap, which is null if
 * they are not a decodable image.
 */
package com.zalmetro.hcx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Utils {

    //base64转位图的操作
    public static Bitmap Base64(String firstInfo) {
        byte[] firstBit = Base64.decode(firstInfo, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(firstBit, 0, firstBit.length);//生成位图
        return bitmap;
    }
}
