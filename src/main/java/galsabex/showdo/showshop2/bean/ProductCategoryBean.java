/*
 * Holds a product list response in three nested levels: the top carries a status code, a message
 * and the product entries; each entry carries product fields and a user; each user carries an
 * avatar and a certification block of three flags. Every value below the top level is a String,
 * including the price, the total and the play count. Only the list has a default, an empty
 * ArrayList; the nested user and certification objects stay null until set.
 */
package galsabex.showdo.showshop2.bean;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryBean {
    private int code;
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
     * One product entry; nothing here checks or converts its strings, so a price such as "12.50"
     * must be parsed by the reader before it can be compared or summed.
     */
    public static class ListBean {
        private String min_price;
        private String product_head_image;
        private String product_id;
        private String product_name;
        private String product_total;
        /**
         * Null unless set, so a reader going through getUser().getCertification() has to check
         * both levels for null.
         */
        private UserBean user;
        /**
         * Kept as a string like the other counts; turning it into a number is left to the reader.
         */
        private String video_play_count;

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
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

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(String video_play_count) {
            this.video_play_count = video_play_count;
        }

        /**
         * Owner of the product: the avatar is a plain string and the certification is a nested
         * object that starts null.
         */
        public static class UserBean {
            private String avatar;
            private CertificationBean certification;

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

            /**
             * The three flags are strings, not booleans, so testing one is a string comparison
             * against whatever value the reader expects.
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
