/*
 * Holds one parsed response for a list screen: a numeric code, a message and a list of entries.
 * Each ListBean entry carries an id, a type, an image, video details (name, play count, time) and
 * product details (views, price, forward price, tip, total). Both classes are plain holders with
 * getters and setters and no checks, so every field stays at its Java default (0 or null) until it
 * is set.
 */
package galsabex.showdo.my;

import java.util.List;

public class MyMainPageBean {
    private int code;
    private String message;
    /**
     * Null until setList is called; getList hands back this same list, so changes made through it
     * show up here too.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so an entry can be built without an outer bean.
     */
    public static class ListBean {
        private int type;
        private String id;
        private String header_image;
        private String video_name;
        /**
         * Only type and this play count are ints; every other count and amount below is held as
         * text.
         */
        private int video_play_count;
        private String video_time;
        private String normal_views_count;
        private String product_views_count;
        /**
         * Prices are kept as strings, so a caller must parse them before doing any arithmetic.
         */
        private String product_price;
        private String forward_price;
        private String product_tip;
        private String product_total;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public String getVideo_name() {
            return video_name;
        }

        public void setVideo_name(String video_name) {
            this.video_name = video_name;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getVideo_time() {
            return video_time;
        }

        public void setVideo_time(String video_time) {
            this.video_time = video_time;
        }

        public String getNormal_views_count() {
            return normal_views_count;
        }

        public void setNormal_views_count(String normal_views_count) {
            this.normal_views_count = normal_views_count;
        }

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getForward_price() {
            return forward_price;
        }

        public void setForward_price(String forward_price) {
            this.forward_price = forward_price;
        }

        public String getProduct_tip() {
            return product_tip;
        }

        public void setProduct_tip(String product_tip) {
            this.product_tip = product_tip;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }
    }
}
