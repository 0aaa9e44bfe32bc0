/*
 * Carries a cached list of products as plain mutable data: a top-level int code and a list of
 * ListBean entries, each holding one product's name, description, images, type options, media
 * addresses, prices, spike fields, counters, location, flags, forwarding users, buyer-show entries
 * and a nested UserBean with its CertificationBean. Members are fields with getters and setters
 * that store and return references unchanged; no method computes, validates or copies anything,
 * and no call order is required. Accessor names keep the fields' snake_case, so JavaBean property
 * names match the field names. It mirrors NormalCacheBean in shape, but its nested types are
 * separate classes, and some of their fields have different Java types.
 */
package galsabex.showdo.cache.entity;

import java.io.Serializable;
import java.util.List;

import galsabex.showdo.product.bean.ForwardUser;
import galsabex.showdo.product.bean.ProductImgModel;
import galsabex.showdo.product.bean.ProductTypeModel;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;

/**
 * As with NormalCacheBean, the outer wrapper is not Serializable while ListBean and its nested
 * types are.
 */
public class ProductCacheBean {

    /**
     * Reads 0 when never set, so an unset code and a stored 0 are indistinguishable.
     */
    private int code;
    /**
     * Null until setList is called; the getter returns this same list, so edits made through it
     * change the bean.
     */
    private List<ListBean> list;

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
     * One cached product; unlike NormalCacheBean.ListBean it has no per-entry code. As a
     * Serializable class, Java serialization also writes its non-null lists and UserBean, so every
     * element type in them, including BuyerShowListBean.ListBean, must be serializable at runtime
     * or the write throws NotSerializableException.
     */
    public static class ListBean implements Serializable {

        /**
         * Totals such as product_total, buyer_show_total and comment_count are Strings; parse them
         * before arithmetic, noting that Integer.parseInt(null) throws NumberFormatException.
         */
        private String product_total;
        private String product_video_stream;
        /**
         * header_image and header_image_32 are independent Strings; setting one does not update
         * the other.
         */
        private String header_image;
        private String status;
        /**
         * forward_charge is a String while forward_count is an int, and nothing here links the
         * two.
         */
        private String forward_charge;
        private String location_title;
        private String product_id;
        /**
         * Spike prices are ints while product_delivery_price and min_price are Strings, so
         * comparing a spike price with a regular price needs a conversion first; for instance, a
         * min_price of "25" must become 25 before it can be compared with a spike_price of 20.
         */
        private int spike_delivery_price;
        private String comment_count;
        private UserBean user;
        private int video_play_count;
        private String system_type_name;
        /**
         * The publish date is raw text; nothing here parses it or checks its format.
         */
        private String publish_date;
        private int spike_price;
        /**
         * Spike state is split across spike_status (a String) and the int fields spike_type_id,
         * spike_price, spike_delivery_price and spike_stock; the class does not keep them
         * consistent, and unset ints read 0, so a stock of 0 may also mean it was never set.
         */
        private String spike_status;
        private String product_video_https;
        private String product_delivery_price;
        private String system_type_id;
        private int spike_type_id;
        private String product_video;
        private String product_name;
        private String product_description;
        /**
         * Coordinates are text; convert them with Double.parseDouble before use, and expect null
         * when they were never set.
         */
        private String location_latitude;
        private String location_longitude;
        /**
         * The int flags is_faved, is_locking and is_on_market read 0 when unset; the class gives
         * no meaning to any value.
         */
        private int is_faved;
        private int spike_stock;
        private int forward_count;
        private String header_image_32;
        private int is_locking;
        private String buyer_show_total;
        private int is_on_market;
        private String min_price;
        /**
         * These lists are null, not empty, until set, so check for null before iterating.
         */
        private List<ProductImgModel> product_image;
        private List<ProductTypeModel> product_type;
        private List<ForwardUser> forward_user_list;
        /**
         * Buyer-show entries reuse BuyerShowListBean.ListBean from another package, so changing
         * that class changes what this cache bean holds and serializes.
         */
        private List<BuyerShowListBean.ListBean> buyers_show_list;

        public int getSpike_delivery_price() {
            return spike_delivery_price;
        }

        public void setSpike_delivery_price(int spike_delivery_price) {
            this.spike_delivery_price = spike_delivery_price;
        }

        public int getSpike_price() {
            return spike_price;
        }

        public void setSpike_price(int spike_price) {
            this.spike_price = spike_price;
        }

        public int getSpike_type_id() {
            return spike_type_id;
        }

        public void setSpike_type_id(int spike_type_id) {
            this.spike_type_id = spike_type_id;
        }

        public String getSystem_type_id() {
            return system_type_id;
        }

        public void setSystem_type_id(String system_type_id) {
            this.system_type_id = system_type_id;
        }

        public String getSystem_type_name() {
            return system_type_name;
        }

        public void setSystem_type_name(String system_type_name) {
            this.system_type_name = system_type_name;
        }

        public int getIs_on_market() {
            return is_on_market;
        }

        public void setIs_on_market(int is_on_market) {
            this.is_on_market = is_on_market;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public List<ProductImgModel> getProduct_image() {
            return product_image;
        }

        public void setProduct_image(List<ProductImgModel> product_image) {
            this.product_image = product_image;
        }

        public List<ProductTypeModel> getProduct_type() {
            return product_type;
        }

        public void setProduct_type(List<ProductTypeModel> product_type) {
            this.product_type = product_type;
        }

        public List<ForwardUser> getForward_user_list() {
            return forward_user_list;
        }

        public void setForward_user_list(List<ForwardUser> forward_user_list) {
            this.forward_user_list = forward_user_list;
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

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getHeader_image() {
            return header_image;
        }

        public void setHeader_image(String header_image) {
            this.header_image = header_image;
        }

        public String getProduct_video() {
            return product_video;
        }

        public void setProduct_video(String product_video) {
            this.product_video = product_video;
        }

        public String getProduct_video_https() {
            return product_video_https;
        }

        public void setProduct_video_https(String product_video_https) {
            this.product_video_https = product_video_https;
        }

        public String getProduct_video_stream() {
            return product_video_stream;
        }

        public void setProduct_video_stream(String product_video_stream) {
            this.product_video_stream = product_video_stream;
        }

        public int getIs_faved() {
            return is_faved;
        }

        public void setIs_faved(int is_faved) {
            this.is_faved = is_faved;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getSpike_status() {
            return spike_status;
        }

        public void setSpike_status(String spike_status) {
            this.spike_status = spike_status;
        }

        public int getSpike_stock() {
            return spike_stock;
        }

        public void setSpike_stock(int spike_stock) {
            this.spike_stock = spike_stock;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getComment_count() {
            return comment_count;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public String getProduct_delivery_price() {
            return product_delivery_price;
        }

        public void setProduct_delivery_price(String product_delivery_price) {
            this.product_delivery_price = product_delivery_price;
        }

        public String getPublish_date() {
            return publish_date;
        }

        public void setPublish_date(String publish_date) {
            this.publish_date = publish_date;
        }

        public String getForward_charge() {
            return forward_charge;
        }

        public void setForward_charge(String forward_charge) {
            this.forward_charge = forward_charge;
        }

        public String getHeader_image_32() {
            return header_image_32;
        }

        public void setHeader_image_32(String header_image_32) {
            this.header_image_32 = header_image_32;
        }

        public int getForward_count() {
            return forward_count;
        }

        public void setForward_count(int forward_count) {
            this.forward_count = forward_count;
        }

        public String getLocation_title() {
            return location_title;
        }

        public void setLocation_title(String location_title) {
            this.location_title = location_title;
        }

        public String getLocation_longitude() {
            return location_longitude;
        }

        public void setLocation_longitude(String location_longitude) {
            this.location_longitude = location_longitude;
        }

        public String getLocation_latitude() {
            return location_latitude;
        }

        public void setLocation_latitude(String location_latitude) {
            this.location_latitude = location_latitude;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_locking() {
            return is_locking;
        }

        public void setIs_locking(int is_locking) {
            this.is_locking = is_locking;
        }

        public String getBuyer_show_total() {
            return buyer_show_total;
        }

        public void setBuyer_show_total(String buyer_show_total) {
            this.buyer_show_total = buyer_show_total;
        }

        public List<BuyerShowListBean.ListBean> getBuyers_show_list() {
            return buyers_show_list;
        }

        public void setBuyers_show_list(List<BuyerShowListBean.ListBean> buyers_show_list) {
            this.buyers_show_list = buyers_show_list;
        }

        /**
         * Nested user data. Compared with NormalCacheBean's user type it adds seller_level and
         * holds shop_agreement as a List<String> rather than a JSONArray, and the two user classes
         * are not assignable to each other.
         */
        public static class UserBean implements Serializable {

            private String user_id;
            private String nick_name;
            private String seller_level;
            private String gender;
            /**
             * Int flag reading 0 when unset; it is separate from ListBean.is_faved, and nothing
             * here keeps them in step.
             */
            private int is_faved;
            private CertificationBean certification;
            /**
             * fans_count and friend_shop_count are Strings; parse them before numeric use.
             */
            private String fans_count;
            private String avatar;
            private String friend_shop_count;
            /**
             * Null until set; getShop_agreement returns this same list, so edits made through it
             * change the bean.
             */
            private List<String> shop_agreement;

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

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getSeller_level() {
                return seller_level;
            }

            public void setSeller_level(String seller_level) {
                this.seller_level = seller_level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getIs_faved() {
                return is_faved;
            }

            public void setIs_faved(int is_faved) {
                this.is_faved = is_faved;
            }

            public String getFans_count() {
                return fans_count;
            }

            public void setFans_count(String fans_count) {
                this.fans_count = fans_count;
            }

            public String getFriend_shop_count() {
                return friend_shop_count;
            }

            public void setFriend_shop_count(String friend_shop_count) {
                this.friend_shop_count = friend_shop_count;
            }

            public CertificationBean getCertification() {
                return certification;
            }

            public void setCertification(CertificationBean certification) {
                this.certification = certification;
            }

            public List<String> getShop_agreement() {
                return shop_agreement;
            }

            public void setShop_agreement(List<String> shop_agreement) {
                this.shop_agreement = shop_agreement;
            }

            /**
             * Mixed types: if_vip is a String but if_celebrity_vip and if_official_vip are ints,
             * unlike NormalCacheBean's certification type, where all three are Strings. Test
             * if_vip with equals and the others with ==, and note that the ints read 0 when unset.
             */
            public static class CertificationBean implements Serializable {

                private String if_vip;
                private int if_celebrity_vip;
                private int if_official_vip;

                public String getIf_vip() {
                    return if_vip;
                }

                public void setIf_vip(String if_vip) {
                    this.if_vip = if_vip;
                }

                public int getIf_celebrity_vip() {
                    return if_celebrity_vip;
                }

                public void setIf_celebrity_vip(int if_celebrity_vip) {
                    this.if_celebrity_vip = if_celebrity_vip;
                }

                public int getIf_official_vip() {
                    return if_official_vip;
                }

                public void setIf_official_vip(int if_official_vip) {
                    this.if_official_vip = if_official_vip;
                }
            }
        }

    }

}
