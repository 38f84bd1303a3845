/*
 * Parses a JSON array with Gson into an array of the given class and returns its first element. It
 * returns null when the array is empty, when Gson returns null, or when parsing throws, for
 * instance on a JSON object that is not an array.
 */
package com.zalmetro.hcx.utils;

import com.google.gson.Gson;

import java.lang.reflect.Array;

public class BaseParser<T > {
    public T parseJson(String data, Class<T> type) {
        try {
            // An empty array of the given type supplies its runtime array class, e.g. User[] for
            // User, which Gson needs because T is erased.
            T[] array = (T[]) new Gson().fromJson(data, Array.newInstance(type, 0).getClass());
            if (array != null && array.length > 0) {
                return array[0];
            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
