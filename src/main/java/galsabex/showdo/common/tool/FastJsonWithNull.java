package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSONObject;

/**
 * Null-safe reads from a fastjson object: a missing key, a JSON null or a value of another type
 * gives "" / 0 / false instead of null or an exception.
 */
public class FastJsonWithNull {

    public String getString(JSONObject obj, String key) {
        if (obj == null || key == null) {
            return "";
        }
        Object value = obj.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public int getIntValue(JSONObject obj, String key) {
        return (int) number(obj, key);
    }

    public long getLong(JSONObject obj, String key) {
        Object value = obj == null ? null : obj.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return (long) number(obj, key);
    }

    public double getDouble(JSONObject obj, String key) {
        return number(obj, key);
    }

    public float getFloat(JSONObject obj, String key) {
        return (float) number(obj, key);
    }

    /** true for JSON true, "true" or a non-zero number. */
    public boolean getBoolean(JSONObject obj, String key) {
        Object value = obj == null || key == null ? null : obj.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue() != 0;
        }
        if (value instanceof String) {
            String s = ((String) value).trim();
            if ("true".equalsIgnoreCase(s)) {
                return true;
            }
            try {
                return Double.parseDouble(s) != 0;
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    private double number(JSONObject obj, String key) {
        Object value = obj == null || key == null ? null : obj.get(key);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
