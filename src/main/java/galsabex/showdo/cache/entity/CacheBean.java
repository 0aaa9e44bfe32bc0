/*
 * Plain data holders for a cached response: CacheBean carries an int code, a message and a list of
 * ListBean entries, and each entry describes a product and its video, with nested UserBean and
 * VideoImageBean objects. No method does more than read or replace one field, so nothing is
 * validated or copied; reference fields read null and int fields read 0 until a setter runs.
 * ListBean and its two nested classes implement Serializable while CacheBean itself does not, so
 * Java serialization applies to the entries and not to the outer wrapper.
 */
package galsabex.showdo.cache.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：中心Model的缓存数据都模型
 */

public class CacheBean {
    /**
     * Stored without any range check, so any int passed to setCode is kept as is.
     */
    private int code;
    /**
     * The list is stored and handed out by reference, so changes a caller makes through getList
     * show up in this bean and in every other holder of the same list.
     */
    private List<ListBean> list;
    private String message;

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

    /**
     * Returns null until setList has been called, so callers iterating over the entries need to
     * check for that first.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given list itself rather than a copy; passing null clears the entries.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    /**
     * One entry of the list. Because it is Serializable, every field it holds must be serializable
     * at write time: the String fields are, UserBean and VideoImageBean implement Serializable,
     * and the List fields work only when the list instance handed to the setter is itself
     * serializable.
     */
    public static class ListBean implements Serializable {
        /**
         * Fixed version id for Java serialization; a stream written with a different value fails
         * to deserialize with InvalidClassException, so it has to change together with
         * incompatible field changes.
         */
        private static final long serialVersionUID = 1L;
        /**
         * 最高零售价
         */
        private String max_price;
        /**
         * 最高转卖价
         */
        private String max_forward_price;
        /**
         * Counts, totals and prices in this class are held as Strings, so any numeric comparison
         * or arithmetic on them needs parsing first, and a missing or non-numeric value has to be
         * handled by the caller.
         */
        private String product_views_count;

        /**
         * Held by reference like the other list fields, and null until set.
         */
        private List<String> not_available_topic;
        private String video_duriation;
        private String product_total;

        private String product_id;
        private String product_forward_price;
        private List<VideoImageBean> video_image_list;
        private String type;
        private String normal_video_title;

        /**
         * video_play_count is a primitive int while product_views_count above is a String, so the
         * two kinds of counters need different handling when compared or summed.
         */
        private int video_play_count;

        private String description;
        private String normal_video_head_image;
        private String normal_video_head_image_32;

        private String normal_video;
        private String normal_video_https;
        private String normal_video_stream;

        /**
         * These three ints accept any value, negatives included; no setter checks them.
         */
        private int faved_count;
        private int forward_count;
        private int is_faved;

        /**
         * Nested author data that stays null until setUser is called, so chains such as
         * getUser().getNick_name() need a null check.
         */
        private UserBean user;

        private String product_name;

        private String product_description;

        private String product_header_image;

        private String product_header_image_32;

        private String min_price;

        /**
         * Returns the raw string exactly as it was set; no formatting or parsing happens here.
         */
        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMax_forward_price() {
            return max_forward_price;
        }

        public void setMax_forward_price(String max_forward_price) {
            this.max_forward_price = max_forward_price;
        }

        public String getProduct_views_count() {
            return product_views_count;
        }

        public void setProduct_views_count(String product_views_count) {
            this.product_views_count = product_views_count;
        }

        public List<String> getNot_available_topic() {
            return not_available_topic;
        }

        public void setNot_available_topic(List<String> not_available_topic) {
            this.not_available_topic = not_available_topic;
        }

        public String getVideo_duriation() {
            return video_duriation;
        }

        public void setVideo_duriation(String video_duriation) {
            this.video_duriation = video_duriation;
        }

        public String getProduct_total() {
            return product_total;
        }

        public void setProduct_total(String product_total) {
            this.product_total = product_total;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_forward_price() {
            return product_forward_price;
        }

        public void setProduct_forward_price(String product_forward_price) {
            this.product_forward_price = product_forward_price;
        }

        /**
         * Returns the stored list reference, so items added through it become part of this
         * ListBean.
         */
        public List<VideoImageBean> getVideo_image_list() {
            return video_image_list;
        }

        public void setVideo_image_list(List<VideoImageBean> video_image_list) {
            this.video_image_list = video_image_list;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNormal_video_title() {
            return normal_video_title;
        }

        public void setNormal_video_title(String normal_video_title) {
            this.normal_video_title = normal_video_title;
        }

        public int getVideo_play_count() {
            return video_play_count;
        }

        public void setVideo_play_count(int video_play_count) {
            this.video_play_count = video_play_count;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getNormal_video_head_image() {
            return normal_video_head_image;
        }

        public void setNormal_video_head_image(String normal_video_head_image) {
            this.normal_video_head_image = normal_video_head_image;
        }

        public String getNormal_video_head_image_32() {
            return normal_video_head_image_32;
        }

        public void setNormal_video_head_image_32(String normal_video_head_image_32) {
            this.normal_video_head_image_32 = normal_video_head_image_32;
        }

        public String getNormal_video() {
            return normal_video;
        }

        public void setNormal_video(String normal_video) {
            this.normal_video = normal_video;
        }

        public String getNormal_video_https() {
            return normal_video_https;
        }

        public void setNormal_video_https(String normal_video_https) {
            this.normal_video_https = normal_video_https;
        }

        public String getNormal_video_stream() {
            return normal_video_stream;
        }

        public void setNormal_video_stream(String normal_video_stream) {
            this.normal_video_stream = normal_video_stream;
        }

        public int getFaved_count() {
            return faved_count;
        }

        public void setFaved_count(int faved_count) {
            this.faved_count = faved_count;
        }

        public int getForward_count() {
            return forward_count;
        }

        public void setForward_count(int forward_count) {
            this.forward_count = forward_count;
        }

        public int getIs_faved() {
            return is_faved;
        }

        public void setIs_faved(int is_faved) {
            this.is_faved = is_faved;
        }

        /**
         * Returns the shared UserBean instance, so setting fields on the result changes this
         * entry's user data too.
         */
        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getProduct_header_image() {
            return product_header_image;
        }

        public void setProduct_header_image(String product_header_image) {
            this.product_header_image = product_header_image;
        }

        public String getProduct_header_image_32() {
            return product_header_image_32;
        }

        public void setProduct_header_image_32(String product_header_image_32) {
            this.product_header_image_32 = product_header_image_32;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        /**
         * Author of the entry; it is Serializable with its own fixed version id so it can be
         * written as part of a serialized ListBean.
         */
        public static class UserBean implements Serializable {
            private static final long serialVersionUID = 1L;

            private String user_id;
            private String nick_name;
            private String avatar;
            /**
             * fans_count and friend_shop_count are ints, unlike the String counters in ListBean,
             * so they can be used numerically without parsing.
             */
            private int fans_count;

            private int friend_shop_count;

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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getFans_count() {
                return fans_count;
            }

            public void setFans_count(int fans_count) {
                this.fans_count = fans_count;
            }

            public int getFriend_shop_count() {
                return friend_shop_count;
            }

            public void setFriend_shop_count(int friend_shop_count) {
                this.friend_shop_count = friend_shop_count;
            }
        }

        /**
         * One image or video item of video_image_list; it is Serializable too so the list it sits
         * in can be serialized along with its entry.
         */
        public static class VideoImageBean implements Serializable {
            private static final long serialVersionUID = 1L;
            /**
             * height and width are Strings like the other numeric values here, so sizing code must
             * parse them before use.
             */
            private String height;
            private String image_id;
            private String image_url;
            private String type;
            private String video_https_url;
            private String video_stream_url;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            /**
             * Declared after some accessors; its position among the methods does not change how it
             * is accessed, defaulted or serialized, and it is one more String field like the other
             * URL and id fields.
             */
            private String video_url;
            private String width;

            public String getVideo_https_url() {
                return video_https_url;
            }

            public void setVideo_https_url(String video_https_url) {
                this.video_https_url = video_https_url;
            }

            public String getVideo_stream_url() {
                return video_stream_url;
            }

            public void setVideo_stream_url(String video_stream_url) {
                this.video_stream_url = video_stream_url;
            }

            /**
             * Shares its name with ListBean.getType but reads this item's own type field; the two
             * values are independent.
             */
            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getHeight() {
                return height;
            }

            public void setHeight(String height) {
                this.height = height;
            }

            public String getWidth() {
                return width;
            }

            public void setWidth(String width) {
                this.width = width;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }
        }
    }
}
