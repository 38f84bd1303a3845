/*
 * Reads and writes key-value data in private SharedPreferences files through one shared instance.
 * The file is chosen by the static fileName. Each static getter sets fileName and returns that
 * same instance, so put, get, remove and ClearAllShared act on whichever file the most recent
 * getter selected. Call the getter directly before each operation, as in
 * SharedUtil.getUserToken().put(k, v), rather than holding the returned object. All access goes
 * through RQApplication.getContext(), so the application must have been created first.
 */
package com.zalmetro.hcx.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {
    /**
     * Names the preferences file used by every instance method. It is shared by all callers and
     * replaced by each getter.
     */
    private static String fileName = "all.xml";
    private static SharedUtil instance;
    public static String START_UP_APP_TIME = "startAppTime";//启动app时间

    /**
     * Resets the file back to all.xml, so calling getInstance after another getter redirects later
     * operations to the default file.
     */
    public static SharedUtil getInstance() {
        fileName = "all.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }

    //用户信息
    public static SharedUtil getUserData() {
        // For example, getUserData().put("name", x) writes into user.xml. A later getUserToken()
        // makes every following call, even through an earlier reference, use token.xml.
        fileName = "user.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }

    //获取需要携带的token
    public static SharedUtil getUserToken() {
        fileName = "token.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //获取用户的ID
    public static SharedUtil getUserID() {
        fileName = "userId.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //获取用户手机号码
    public static SharedUtil getUserPhone() {
        fileName = "userPhone.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //获取用户货币单位
    public static SharedUtil getCurrencySymbols() {
        fileName = "currencySymbols.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //获取我的历史记录
    public static SharedUtil getUserShareHistory() {
        fileName = "userHistory.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //app时间
    public static SharedUtil getAppTime() {
        fileName = "appTime.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //使用停留时间
    public static SharedUtil getUsageTime() {
        fileName = "usageTime.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //Fragment的ID
    public static SharedUtil getFragmentID() {
        fileName = "fragmentID.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //FragmentTime
    public static SharedUtil getFragmentTime() {
        fileName = "fragmentTime.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    //MineFragment
    public static SharedUtil getMineTime() {
        fileName = "MineTime.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
   //OrderState
    public static SharedUtil getOrderState() {
        fileName = "OrderState.xml";
        if (instance == null) {
            instance = new SharedUtil();
        }
        return instance;
    }
    /**
     * 移除
     *
     * @param key 删除键
     */
    public void remove(String key) {
        // commit writes synchronously before returning; removing a missing key leaves the file
        // unchanged.
        SharedPreferences sp = RQApplication.getContext().getSharedPreferences(fileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 保存数据
     *
     * @param key   键
     * @param value 值
     */
    public void put(String key, Object value) {
        // The runtime type of value picks the typed setter. value must be non-null, since the last
        // branch calls toString(). A Double is not matched and is stored as text, so put(k, 2.5d)
        // saves the String "2.5".
        SharedPreferences sp = RQApplication.getContext().getSharedPreferences(fileName,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }else if (value instanceof Float){
            editor.putFloat(key, (Float) value);
        }else if(value instanceof Long){
            editor.putLong(key,(Long)value);
        }else{
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * 获取保存的数据
     *
     * @param key           键
     * @param defaultObject 缺省值
     * @return 返回值
     */
    public Object get(String key, Object defaultObject) {
        // The type of defaultObject picks the typed getter, so it must match the type that was
        // stored. For example, a value written with put(k, 5L) and read with get(k, 0) goes to
        // getInt on a long entry, which SharedPreferences rejects with ClassCastException.
        SharedPreferences sp = RQApplication.getContext().getSharedPreferences(fileName,Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }else if (defaultObject instanceof Float){
            return sp.getFloat(key, (Float) defaultObject);
        }else if(defaultObject instanceof Long){
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or one of an unlisted type, reads the key as a String with null as the
        // fallback.
        return sp.getString(key, null);
    }

    /**
     * 清除所有数据
     */
    public void ClearAllShared() {
        // Clears only the currently selected file, not every file the getters can select.
        RQApplication.getContext().getSharedPreferences(fileName,Context.MODE_PRIVATE).edit().clear().commit();
    }
}
