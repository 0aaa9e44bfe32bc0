/*
 * Builds the property object for the ClickButton event: CLICKBUTTON is the event name, and
 * build_json writes PageName and ButtonName.
 */
package galsabex.showdo.common.sensorsData.bean;

import org.json.JSONObject;

public class ClickButton {
    public static final String CLICKBUTTON = "ClickButton";

    public static class Builder {
        private String PageName;
        private String ButtonName;

        public Builder PageName(String pageName) {
            PageName = pageName;
            return this;
        }

        public Builder ButtonName(String buttonName) {
            ButtonName = buttonName;
            return this;
        }


        public JSONObject build_json() {
            JSONObject jsonObject = new JSONObject();
            try {
                // Both keys are put with no check; org.json's put drops a key whose value is null,
                // so an unset name is just absent.
                jsonObject.put("PageName", PageName);
                jsonObject.put("ButtonName", ButtonName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}
