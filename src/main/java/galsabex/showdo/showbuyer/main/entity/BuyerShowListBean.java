/*
 * Models nested data: an int code and message around a list of ListBean entries. Each entry holds
 * product and show fields plus a UserBean, which in turn holds a CertificationBean. All levels are
 * plain holders with getters and setters. A reader walks item.getUser().getCertification() and
 * must null-check each step, since only the outer list is initialised.
 */
package galsabex.showdo.showbuyer.main.entity;

import java.util.ArrayList;
import java.util.List;

public class BuyerShowListBean {
    private int code;
    /**
     * Only this outer list starts non-null; the nested lists and objects below start as null.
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
     * One entry with product fields, show fields and the user; every field starts null until it is
     * set.
     */
    public static class ListBean {
        private String city;
        /**
         * id and product_show_id are separate strings, each with its own setter, so neither is
         * derived from the other.
         */
        private String id;
        private String product_id;
        /**
         * Declared as ArrayList rather than List and never initialised, so getProduct_image_list
         * returns null until set; check it before iterating.
         */
        private ArrayList<String> product_image_list;
        private String product_name;
        /**
         * The price is text, so parse it before any arithmetic or any comparison by amount.
         */
        private String product_price;
        private String product_show_comment;
        private String product_show_head_image;
        private String product_show_id;
        private String product_show_url;
        private String product_type;
        /**
         * Null until setUser is called, so getUser().getNick_name() throws NullPointerException on
         * an entry without a user.
         */
        private UserBean user;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * Returns the stored list itself, so callers that add or remove images change this entry.
         */
        public ArrayList<String> getProduct_image_list() {
            return product_image_list;
        }

        public void setProduct_image_list(ArrayList<String> product_image_list) {
            this.product_image_list = product_image_list;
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

        public String getProduct_show_comment() {
            return product_show_comment;
        }

        public void setProduct_show_comment(String product_show_comment) {
            this.product_show_comment = product_show_comment;
        }

        public String getProduct_show_head_image() {
            return product_show_head_image;
        }

        public void setProduct_show_head_image(String product_show_head_image) {
            this.product_show_head_image = product_show_head_image;
        }

        public String getProduct_show_id() {
            return product_show_id;
        }

        public void setProduct_show_id(String product_show_id) {
            this.product_show_id = product_show_id;
        }

        public String getProduct_show_url() {
            return product_show_url;
        }

        public void setProduct_show_url(String product_show_url) {
            this.product_show_url = product_show_url;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public UserBean getUser() {
            return user;
        }

        /**
         * Stores the given UserBean itself, so changing that object later changes what this entry
         * returns.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * The user attached to one ListBean, with avatar, nick_name, user_id and a
         * CertificationBean that starts null.
         */
        public static class UserBean {
            private String avatar;
            /**
             * Null until set, so any check on its flags needs a null test on this first.
             */
            private CertificationBean certification;
            private String nick_name;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * The three flags are held as strings, not booleans; test them by comparing the string
             * value, and treat null as its own case.
             */
            public static class CertificationBean {
                private String if_celebrity_vip;
                private String if_official_vip;
                private String if_vip;

                public String getIf_celebrity_vip() {
                    return if_celebrity_vip;
                }

                public void setIf_celebrity_vip(String if_celebrity_vip) {
                    this.if_celebrity_vip = if_celebrity_vip;
                }

                public String getIf_official_vip() {
                    return if_official_vip;
                }

                public void setIf_official_vip(String if_official_vip) {
                    this.if_official_vip = if_official_vip;
                }

                /**
                 * Returns the raw string, so null and an empty string both come through unchanged
                 * for the caller to tell apart.
                 */
                public String getIf_vip() {
                    return if_vip;
                }

                public void setIf_vip(String if_vip) {
                    this.if_vip = if_vip;
                }
            }
        }
    }
}
