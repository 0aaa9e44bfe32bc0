package galsabex.showdo.common.tool;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson parsing that returns null (or an empty list) for text that does not parse instead of
 * throwing.
 */
public class FastJsonUtil {

    public static <T> T getBean(String json, Class<T> cls) {
        if (json == null || "".equals(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            Log.i("app_log", "FastJsonUtil.getBean " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }

    public static <T> List<T> getBeans(String json, Class<T> cls) {
        if (json == null || "".equals(json)) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, cls);
            return list == null ? new ArrayList<T>() : list;
        } catch (Exception e) {
            Log.i("app_log", "FastJsonUtil.getBeans " + cls.getSimpleName() + ": " + e);
            return new ArrayList<>();
        }
    }
}
