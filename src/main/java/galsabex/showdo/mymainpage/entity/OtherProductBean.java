/*
 * Holds a product list reply: an int code, a message, and ListBean entries with per-product
 * fields. Every value is a plain field with a getter and setter, and no method checks or converts
 * anything.
 */
package galsabex.showdo.mymainpage.entity;

import java.util.List;

public class OtherProductBean {
    private int code;
    private String message;
    /**
     * No default value: getList returns null until setList runs, so callers must check before
     * iterating.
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
     * One product entry; it is static, so it can be created without an enclosing OtherProductBean
     * instance.
     */
    public static class ListBean {
        private String product_id;
        private String product_name;
        private String product_head_image;
        /**
         * The only numeric field in the entry; it reads 0 when never set.
         */
        private int video_play_count;
        private String play_time;
        /**
         * Play time, prices, tip, total and view count are all kept as strings, so any parsing or
         * formatting is left to whoever reads them.
         */
        private String product_price;
        private String forward_price;
        private String product_tip;
        private String product_total;
        private String product_views_count;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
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

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }
    }
}
