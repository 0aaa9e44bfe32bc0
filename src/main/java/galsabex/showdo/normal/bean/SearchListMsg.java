/*
 * Holds a search response: a code, a message and a list of product rows. Each row carries an id, a
 * name, a head image, a price, a forward_charge value and an int product_source. The outer object
 * holds the list by reference, and each row is a plain holder filled by its setters.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class SearchListMsg {
    private int code;
    /**
     * Starts as an empty list, so a response that never sets it still reads as zero rows rather
     * than null.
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

    public static class ListBean {
        /**
         * Kept as a string, like the price, so no numeric conversion happens in this class.
         */
        private String forward_charge;
        private String product_head_image;
        private String product_id;
        private String product_name;
        /**
         * Also a string, so any arithmetic or currency formatting is up to the code reading it.
         */
        private String product_price;
        /**
         * An int that reads 0 when it was never set; this class defines no meaning for its values.
         */
        private int product_source;

        public String getForward_charge() {
            return forward_charge;
        }

        public void setForward_charge(String forward_charge) {
            this.forward_charge = forward_charge;
        }

        public String getProduct_head_image() {
            return product_head_image;
        }

        public void setProduct_head_image(String product_head_image) {
            this.product_head_image = product_head_image;
        }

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

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public int getProduct_source() {
            return product_source;
        }

        public void setProduct_source(int product_source) {
            this.product_source = product_source;
        }
    }
}
