/*
 * Static wrappers that send events and screen views through the SensorsDataAPI shared instance,
 * plus ViewBuilder, which assembles a screen-view property object under the $title, $screen_name
 * and $url keys that can be passed to trackViewScreen. No state is kept here between calls.
 */
package galsabex.showdo.common.sensorsData;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class SensorsDataUtils {
    /**
     * 发送类事件
     *
     * @param context    上下文
     * @param properties 事件属性
     * @param event_name 事件名称
     */
    public static void track(Context context, JSONObject properties, String event_name) {
        // The SDK instance is fetched on every call rather than cached, so this class holds
        // nothing itself.
        SensorsDataAPI sensorsDataAPI = SensorsDataAPI.sharedInstance(context);
        sensorsDataAPI.track(event_name, properties);
    }


    /**
     * 界面浏览
     *
     * @param activity   上下文
     * @param jsonObject 事件属性
     * @param url        事件url,为空时传null
     */
    public static void trackViewScreen(final Context activity, JSONObject jsonObject, String url) {
        // An empty url is folded into null so the SDK sees one form for "no url"; url "" and url
        // null both reach trackViewScreen(null, jsonObject).
        if (url == null || "".equals(url)) {
            SensorsDataAPI.sharedInstance(activity).trackViewScreen(null, jsonObject);
        } else {
            SensorsDataAPI.sharedInstance(activity).trackViewScreen(url, jsonObject);
        }
    }

    public static class ViewBuilder {

        private String title;
        private String screen_name;
        private String url;

        public ViewBuilder title(String title) {
            this.title = title;
            return this;
        }

        public ViewBuilder screen_name(String screen_name) {
            this.screen_name = screen_name;
            return this;
        }

        public ViewBuilder url(String url) {
            this.url = url;
            return this;
        }

        public JSONObject json() {
            JSONObject jsonObject = new JSONObject();
            try {

                // Null and empty values are left out rather than written as empty keys; title("")
                // with screen_name("Home") gives only {"$screen_name":"Home"}.
                if (title != null && !"".equals(title)) {
                    jsonObject.put("$title", title);
                }
                if (screen_name != null && !"".equals(screen_name)) {
                    jsonObject.put("$screen_name", screen_name);
                }

                if (url != null && !"".equals(url)) {
                    jsonObject.put("$url", url);
                }

            } catch (Exception e) {
                // If put throws, the trace is only printed and the keys added so far are still
                // returned.
                e.printStackTrace();
            }
            return jsonObject;
        }
    }
}
