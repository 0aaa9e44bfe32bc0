/*
 * Wraps a product search reply: an int code, a message and a list of ListBean rows. Every ListBean
 * field arrives as text, including the price and play count. SearchDetailProduct parses it from
 * the search_1_6 reply, treats code 0 as success and, on a load-more, treats code 2 as the end of
 * results.
 */
package galsabex.showdo.search.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchProductMsg {
    private int code;
    /**
     * Empty by default, so a new SearchProductMsg, as used to seed SearchProductAdapter256,
     * supplies an empty list rather than null.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * SearchDetailProduct also adds blank instances as placeholder rows, and on those rows every
     * field is null.
     */
    public static class ListBean {
        private String header_image;
        private String id;
        private String product_forward_charge;
        private String product_name;
        /**
         * Stored as text here, unlike product_play_count in SearchProductModel, which is an int.
         */
        private String product_play_count;
        private String product_price;

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_forward_charge() {
            return product_forward_charge;
        }

        public void setProduct_forward_charge(String product_forward_charge) {
            this.product_forward_charge = product_forward_charge;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_play_count() {
            return product_play_count;
        }

        public void setProduct_play_count(String product_play_count) {
            this.product_play_count = product_play_count;
        }

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }
    }
}
