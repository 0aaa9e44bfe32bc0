/*
 * Carries a code, a message and a list of nested ListBean product entries. Each ListBean holds
 * product id, name, head image, price, type and type_id as strings plus two int flags, is_spike
 * and is_comment. Nothing here validates or converts these values, and the list stays null until
 * setList runs.
 */
package galsabex.showdo.my.bean.order;

import java.util.List;

public class OrderProductCommentMsg {
    private int code;
    private String message;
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
     * Static nested, so entries exist independently of any outer message and can be built with new
     * OrderProductCommentMsg.ListBean().
     */
    public static class ListBean {
        private String product_id;
        private String product_name;
        private String product_head_image;
        /**
         * The price is a String, so no float rounding happens here; a caller doing arithmetic has
         * to parse it first.
         */
        private String product_price;
        private String product_type;
        private String type_id;
        /**
         * Both flags are plain ints that default to 0 when unset; the bean attaches no meaning to
         * any value.
         */
        private int is_spike;
        private int is_comment;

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

        public String getProduct_price() {
            return product_price;
        }

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public int getIs_spike() {
            return is_spike;
        }

        public void setIs_spike(int is_spike) {
            this.is_spike = is_spike;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }
    }
}
