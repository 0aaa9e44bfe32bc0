/*
 * Holds the two AccessMethod labels CLICK and AUTO, and a Builder that packs phone number, access
 * method and send result into a property object. Any string is accepted for AccessMethod; nothing
 * ties it to the two constants.
 */
package galsabex.showdo.common.sensorsData.bean;

import org.json.JSONObject;

public class GetValidateNumber {
    public static final String CLICK = "点击按钮";
    public static final String AUTO = "自动获取";

    public static class Builder {
        private String MobilePhoneNumber;
        private String AccessMethod;
        /**
         * Defaults to false, so build_json reports a failed send unless SendSuccessfully(true) was
         * called.
         */
        private boolean SendSuccessfully;

        public Builder MobilePhoneNumber(String mobilePhoneNumber) {
            MobilePhoneNumber = mobilePhoneNumber;
            return this;
        }

        public Builder AccessMethod(String accessMethod) {
            AccessMethod = accessMethod;
            return this;
        }

        public Builder SendSuccessfully(boolean sendSuccessfully) {
            SendSuccessfully = sendSuccessfully;
            return this;
        }

        public JSONObject build_json() {
            JSONObject jsonObject = new JSONObject();
            try {
                // A null string is dropped by put, while the boolean below is always written.
                jsonObject.put("MobilePhoneNumber", MobilePhoneNumber);
                jsonObject.put("AccessMethod", AccessMethod);
                jsonObject.put("SendSuccessfully", SendSuccessfully);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

}
