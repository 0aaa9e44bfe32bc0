/*
 * Pairs a status code with a list of action items, each holding an id, a head image string and a
 * status string; all access goes through plain getters and setters, with no checks.
 */
package galsabex.showdo.view.main.discovery.bean;

import java.util.List;

public class OfficialActionMsg {

    private int code;
    private List<OfficialActionListBean> official_action_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<OfficialActionListBean> getOfficial_action_list() {
        return official_action_list;
    }

    public void setOfficial_action_list(List<OfficialActionListBean> official_action_list) {
        this.official_action_list = official_action_list;
    }

    /**
     * Separate from DiscoveryMsg.OfficialActionListBean despite the same simple name; this one
     * adds official_action_status, and neither type can be assigned to the other.
     */
    public static class OfficialActionListBean {

        private String official_action_id;
        private String official_action_head_img;
        /**
         * A String, so callers compare status by text and must allow for null.
         */
        private String official_action_status;

        public String getOfficial_action_id() {
            return official_action_id;
        }

        public void setOfficial_action_id(String official_action_id) {
            this.official_action_id = official_action_id;
        }

        public String getOfficial_action_head_img() {
            return official_action_head_img;
        }

        public void setOfficial_action_head_img(String official_action_head_img) {
            this.official_action_head_img = official_action_head_img;
        }

        public String getOfficial_action_status() {
            return official_action_status;
        }

        public void setOfficial_action_status(String official_action_status) {
            this.official_action_status = official_action_status;
        }
    }
}
