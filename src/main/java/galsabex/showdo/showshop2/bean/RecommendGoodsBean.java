/*
 * Data model for the recommended-goods response: a message, a numeric code and a list of items,
 * each with a nested certification object. ShowShopSubPresenter fills it from the Retrofit
 * response body. It then writes it to JSON with fastjson's JSON.toJSONString and reads it back
 * with JSON.parseObject. That round trip goes through these getters and setters, so property names
 * must match the JSON keys.
 */
package galsabex.showdo.showshop2.bean;

import java.util.List;

/**
 * The top-level envelope. The getter and setter names set the JSON keys, so getHeader_image maps
 * to the key header_image.
 */
public class RecommendGoodsBean {

    private String message;
    /**
     * A primitive int, so it reads 0 when the key is missing instead of null.
     */
    private int code;
    /**
     * Null when the response has no list key. Callers must check before they iterate.
     */
    private List<ListBean> list;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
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
     * message is left out of this text. Only code and list are shown.
     */
    @Override
    public String toString() {
        return "RecommendGoodsBean{" +
                "code=" + code +
                ", list=" + list +
                '}';
    }

    /**
     * One recommended item. It is a static nested class, so fastjson can build it without an
     * enclosing RecommendGoodsBean instance.
     */
    public static class ListBean {

        private String header_image;
        private String recommend_id;
        private String type;
        private String name;
        /**
         * The only numeric field in an item. A missing key leaves the default of 0.
         */
        private int recommend_play_count;
        /**
         * product_total and min_price are kept as strings, exactly as they arrive, so any number
         * formatting or parsing falls to the caller.
         */
        private String product_total;
        private String recommend_title;
        private String min_price;
        private String avatar;
        private String user_id;
        private String nick_name;
        /**
         * Null when the item has no certification object. Anything that reads the flags has to
         * allow for that.
         */
        private CertificationBean certification;

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public String getRecommend_id() {
            return recommend_id;
        }

        public void setRecommend_id(String recommend_id) {
            this.recommend_id = recommend_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRecommend_play_count() {
            return recommend_play_count;
        }

        public void setRecommend_play_count(int recommend_play_count) {
            this.recommend_play_count = recommend_play_count;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public CertificationBean getCertification() {
            return certification;
        }

        public void setCertification(CertificationBean certification) {
            this.certification = certification;
        }

        /**
         * Every item field is included. String values are wrapped in single quotes, and the int
         * and the nested object are not.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "header_image='" + header_image + '\'' +
                    ", recommend_id='" + recommend_id + '\'' +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    ", recommend_play_count=" + recommend_play_count +
                    ", product_total='" + product_total + '\'' +
                    ", recommend_title='" + recommend_title + '\'' +
                    ", min_price='" + min_price + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", nick_name='" + nick_name + '\'' +
                    ", certification=" + certification +
                    '}';
        }
        /**
         * 认证判断
         */
        public static class CertificationBean {
            /**
             * The three flags are plain strings, not booleans, so the code that reads them decides
             * which values count as set.
             */
            private String if_vip;
            private String if_official_vip;
            private String if_celebrity_vip;

            public String getIf_vip() {
                return if_vip;
            }

            public void setIf_vip(String if_vip) {
                this.if_vip = if_vip;
            }

            public String getIf_official_vip() {
                return if_official_vip;
            }

            public void setIf_official_vip(String if_official_vip) {
                this.if_official_vip = if_official_vip;
            }

            public String getIf_celebrity_vip() {
                return if_celebrity_vip;
            }

            public void setIf_celebrity_vip(String if_celebrity_vip) {
                this.if_celebrity_vip = if_celebrity_vip;
            }

            /**
             * Shows the three flag strings as they are stored, including null ones.
             */
            @Override
            public String toString() {
                return "CertificationBean{" +
                        "if_vip='" + if_vip + '\'' +
                        ", if_official_vip='" + if_official_vip + '\'' +
                        ", if_celebrity_vip='" + if_celebrity_vip + '\'' +
                        '}';
            }
        }
    }
}
