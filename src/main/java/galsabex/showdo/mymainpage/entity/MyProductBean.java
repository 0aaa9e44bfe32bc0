/*
 * Wraps a response of an int code, a message and a list of product entries, each ListBean holding
 * one product's plain fields. It has the same shape as MyNormalBean: code has a getter and setter,
 * message has only a getter, and list is stored and handed back by reference with no copying or
 * null checks. Money and most counts arrive as text, so formatting and parsing are left to
 * callers.
 */
package galsabex.showdo.mymainpage.entity;

import java.util.List;

public class MyProductBean {

    private int code;
    /**
     * Null until setList runs; an empty list and a missing one are distinct cases for callers.
     */
    private List<ListBean> list;
    private String message;

    /**
     * With no setter, message stays null unless something writes the field directly, for example
     * by reflection.
     */
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, created without an outer instance; each entry holds one product.
     */
    public static class ListBean {

        /**
         * Forward price, price, commission and total are all strings, so any sum or comparison
         * needs parsing first. A null or non-numeric value fails at that parsing step rather than
         * here.
         */
        private String forward_price;
        private String product_views_count;
        private String product_head_image;
        private String product_id;
        private String status;
        /**
         * Only video_play_count is an int here. total_sale_count and forward_count are strings,
         * unlike the int fields of the same names in MyNormalBean.ListBean, so code shared between
         * the two must convert.
         */
        private int video_play_count;
        private String total_sale_count;
        private String product_price;
        private String forward_count;
        /**
         * play_time and publish_date are opaque strings with no format enforced.
         */
        private String play_time;
        private String publish_date;
        private String product_commission;
        private String product_total;
        private String product_name;

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getForward_count() {
            return forward_count;
        }

        public void setForward_count(String forward_count) {
            this.forward_count = forward_count;
        }

        public String getTotal_sale_count() {
            return total_sale_count;
        }

        public void setTotal_sale_count(String total_sale_count) {
            this.total_sale_count = total_sale_count;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getProduct_commission() {
            return product_commission;
        }

        public void setProduct_commission(String product_commission) {
            this.product_commission = product_commission;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getForward_price() {
            return forward_price;
        }

        public void setForward_price(String forward_price) {
            this.forward_price = forward_price;
        }

        public String getPlay_time() {
            return play_time;
        }

        public void setPlay_time(String play_time) {
            this.play_time = play_time;
        }
    }
}
