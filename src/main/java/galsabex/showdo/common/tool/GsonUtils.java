package galsabex.showdo.common.tool;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson parsing that returns null (or an empty list) for text that does not parse instead of
 * throwing.
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T changeGsonToBean(String json, Class<T> cls) {
        if (json == null || "".equals(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Log.i("app_log", "GsonUtils.changeGsonToBean " + cls.getSimpleName() + ": " + e);
            return null;
        }
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || "".equals(json)) {
            return list;
        }
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            Log.i("app_log", "GsonUtils.fromJsonList " + cls.getSimpleName() + ": " + e);
        }
        return list;
    }
}
