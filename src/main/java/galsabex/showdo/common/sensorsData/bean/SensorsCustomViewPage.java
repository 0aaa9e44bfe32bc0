/*
 * Assembles the property object for the ViewPageEvents custom event. Each Builder setter stores
 * one field and returns the builder for chaining; build_json then copies every non-empty string
 * field into a JSONObject under a key equal to the field name, and always writes ElapsedTime.
 * Setters may be called in any order or repeatedly, the last value winning, and the builder can be
 * reused since build_json does not clear it.
 */
package galsabex.showdo.common.sensorsData.bean;

import android.text.TextUtils;

import org.json.JSONObject;

public class SensorsCustomViewPage {
    /**
     * Event name that fits the event_name argument of SensorsDataUtils.track alongside the object
     * from build_json.
     */
    public static final String VIEWPAGEEVENTS = "ViewPageEvents";

    public static class Builder {
        private String PageSource;
        private String PageName;
        /**
         * Starts at 0, so a page view built without ElapsedTime still carries ElapsedTime:0.
         */
        private long ElapsedTime = 0;

        private String TopicName;
        private String ActivityName;
        private String ProductID;
        private String Categories;



        private String PostID;
        private String PostTitle;
        private String Poster;
        private String UserId;

        public Builder PageSource(String pageSource) {
            PageSource = pageSource;
            return this;
        }

        public Builder PageName(String pageName) {
            PageName = pageName;
            return this;
        }

        /**
         * Written unchanged; the unit is whatever the caller passes.
         */
        public Builder ElapsedTime(long elapsedTime) {
            ElapsedTime = elapsedTime;
            return this;
        }

        public Builder TopicName(String topicName) {
            TopicName = topicName;
            return this;
        }

        public Builder ActivityName(String activityName) {
            ActivityName = activityName;
            return this;
        }

        public Builder ProductID(String productID) {
            ProductID = productID;
            return this;
        }

        public Builder Categories(String categories) {
            Categories = categories;
            return this;
        }

        public Builder PostID(String postID) {
            PostID = postID;
            return this;
        }

        public Builder PostTitle(String postTitle) {
            PostTitle = postTitle;
            return this;
        }

        public Builder Poster(String poster) {
            Poster = poster;
            return this;
        }

        public Builder UserId(String userId) {
            UserId = userId;
            return this;
        }

        public JSONObject build_json() {
            JSONObject jsonObject = new JSONObject();
            try {
                // TextUtils.isEmpty treats null and "" alike, so unset and blank values are both
                // left out; PageName("Home") with PostID("") gives
                // {"PageName":"Home","ElapsedTime":0}.
                if (!TextUtils.isEmpty(PageSource)) {
                    jsonObject.put("PageSource", PageSource);
                }
                if (!TextUtils.isEmpty(PageName)) {
                    jsonObject.put("PageName", PageName);
                }
                // Written with no check, so this key is present even when no time was set.
                jsonObject.put("ElapsedTime", ElapsedTime);
                if (!TextUtils.isEmpty(TopicName)) {
                    jsonObject.put("TopicName", TopicName);
                }
                if (!TextUtils.isEmpty(ActivityName)) {
                    jsonObject.put("ActivityName", ActivityName);
                }
                if (!TextUtils.isEmpty(ProductID)) {
                    jsonObject.put("ProductID", ProductID);
                }
                if (!TextUtils.isEmpty(Categories)) {
                    jsonObject.put("Categories", Categories);
                }


                if (!TextUtils.isEmpty(PostID)) {
                    jsonObject.put("PostID", PostID);
                }
                if (!TextUtils.isEmpty(PostTitle)) {
                    jsonObject.put("PostTitle", PostTitle);
                }
                if (!TextUtils.isEmpty(Poster)) {
                    jsonObject.put("Poster", Poster);
                }
                if (!TextUtils.isEmpty(UserId)) {
                    jsonObject.put("UserId", UserId);
                }

            } catch (Exception e) {
                // A failing put only prints the trace; keys added before it stay in the returned
                // object.
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}
