/*
 * Models a richer coded response with the same outer shape as HomeRecommendMsg: one ListBean with
 * a single recommend entry and a list of videos. Each VideoBean here also nests a hot_list of
 * entries between two NormalCommentUser records, a list of internal products, topic strings, and a
 * UserBean with its CertificationBean. All types are plain holders with no defaults or checks, so
 * objects and lists read as null and ints as 0, and getters hand back the stored references, not
 * copies.
 */
package galsabex.showdo.view.main.discovery.bean;

import galsabex.showdo.normal.bean.NormalCommentUser;
import java.util.ArrayList;
import java.util.List;

/**
 * A separate type from HomeRecommendMsg even where the fields match, so an instance of one cannot
 * be passed where the other is expected.
 */
public class HomeRecommendNewMsg {
    private int code;
    /**
     * Holds one ListBean, not a list, and stays null until setList is called.
     */
    private ListBean list;
    private String message;

    /**
     * Returns 0 when never set, the same as a received 0.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private RecommendBean recommend;
        /**
         * May be null or empty, so a reader looping over it must handle both cases. Changes to the
         * returned list change this bean.
         */
        private List<VideoBean> video;

        public RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(RecommendBean recommend) {
            this.recommend = recommend;
        }

        public List<VideoBean> getVideo() {
            return video;
        }

        public void setVideo(List<VideoBean> video) {
            this.video = video;
        }

        /**
         * Has the same fields as HomeRecommendMsg.ListBean.RecommendBean but is kept as its own
         * nested type.
         */
        public static class RecommendBean {
            private String recommend_id;
            private String recommend_images;
            private String recommend_type;

            public String getRecommend_id() {
                return recommend_id;
            }

            public void setRecommend_id(String recommend_id) {
                this.recommend_id = recommend_id;
            }

            public String getRecommend_images() {
                return recommend_images;
            }

            public void setRecommend_images(String recommend_images) {
                this.recommend_images = recommend_images;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }
        }

        /**
         * Mixes two sets of counters and images, prefixed normal_ and product_, alongside the
         * video's own URLs and size. Nothing in the class ties either set to media_type or type,
         * so the choice of set is not made here.
         */
        public static class VideoBean {
            /**
             * forward_price and max_forward_price are both Strings, and no ordering is kept
             * between them. Compare them only after parsing, since as Strings "9".compareTo("10")
             * is positive.
             */
            private String forward_price;
            /**
             * Each entry pairs content and deep with two NormalCommentUser records. The list may
             * be null.
             */
            private List<HotListBean> hot_list;
            private List<InternalProductsBean> internal_products;
            /**
             * An int, unlike the String fields around it, and separate from UserBean.is_faved;
             * setting one does not change the other.
             */
            private int is_faved;
            /**
             * Kept as a raw String; nothing in this class parses it or keeps it in step with the
             * other fields.
             */
            private String jsonStr;
            private String max_forward_price;
            /**
             * media_type is an int while type is a String, so the two are checked in different
             * ways.
             */
            private int media_type;
            /**
             * The normal_ counts are ints that default to 0. Adding two of them near
             * Integer.MAX_VALUE (2147483647) wraps to a negative number.
             */
            private int normal_comment_count;
            private int normal_fav_count;
            private int normal_forward_count;
            /**
             * normal_header_image and normal_header_image_32 are independent Strings; setting one
             * leaves the other as it was.
             */
            private String normal_header_image;
            private String normal_header_image_32;
            /**
             * normal_name is a free String, independent of user.nick_name, and the two can differ.
             */
            private String normal_name;
            private int normal_views_count;
            /**
             * price is a String like forward_price, so parse it before any arithmetic.
             */
            private String price;
            /**
             * The same int counters as the normal_ group, kept apart under the product_ prefix.
             */
            private int product_comment_count;
            private int product_fav_count;
            private int product_forward_count;
            /**
             * product_header_image and product_header_image_32 are independent, as with the
             * normal_ pair.
             */
            private String product_header_image;
            private String product_header_image_32;
            private String product_name;
            private int product_views_count;
            /**
             * Topics are plain Strings here, not objects like DiscoveryMsgNew.TopicBean, so no id
             * comes with them.
             */
            private List<String> topics;
            private String type;
            /**
             * Null until set. Calling getUser().getNick_name() without a check throws
             * NullPointerException when no user was set.
             */
            private UserBean user;
            /**
             * The only image field on the video itself, separate from the normal_ and product_
             * header images.
             */
            private String video_header_image;
            /**
             * video_height and video_width are Strings. To get an aspect ratio, parse both and
             * divide as floating point: "720" and "1280" give 720f / 1280 = 0.5625, whereas int
             * division gives 0.
             */
            private String video_height;
            private String video_id;
            /**
             * video_url, video_url_https and video_url_stream are three independent Strings; none
             * is derived from another.
             */
            private String video_url;
            private String video_url_https;
            private String video_url_stream;
            private String video_width;

            public String getForward_price() {
                return forward_price;
            }

            public void setForward_price(String forward_price) {
                this.forward_price = forward_price;
            }

            /**
             * Returns the stored list or null; no empty list is substituted.
             */
            public List<HotListBean> getHot_list() {
                return hot_list;
            }

            public void setHot_list(List<HotListBean> hot_list) {
                this.hot_list = hot_list;
            }

            public List<InternalProductsBean> getInternal_products() {
                return internal_products;
            }

            public void setInternal_products(List<InternalProductsBean> internal_products) {
                this.internal_products = internal_products;
            }

            public int getIs_faved() {
                return is_faved;
            }

            public void setIs_faved(int is_faved) {
                this.is_faved = is_faved;
            }

            public String getJsonStr() {
                return jsonStr;
            }

            public void setJsonStr(String jsonStr) {
                this.jsonStr = jsonStr;
            }

            public String getMax_forward_price() {
                return max_forward_price;
            }

            public void setMax_forward_price(String max_forward_price) {
                this.max_forward_price = max_forward_price;
            }

            public int getMedia_type() {
                return media_type;
            }

            public void setMedia_type(int media_type) {
                this.media_type = media_type;
            }

            public int getNormal_comment_count() {
                return normal_comment_count;
            }

            public void setNormal_comment_count(int normal_comment_count) {
                this.normal_comment_count = normal_comment_count;
            }

            public int getNormal_fav_count() {
                return normal_fav_count;
            }

            public void setNormal_fav_count(int normal_fav_count) {
                this.normal_fav_count = normal_fav_count;
            }

            public int getNormal_forward_count() {
                return normal_forward_count;
            }

            public void setNormal_forward_count(int normal_forward_count) {
                this.normal_forward_count = normal_forward_count;
            }

            public String getNormal_header_image() {
                return normal_header_image;
            }

            public void setNormal_header_image(String normal_header_image) {
                this.normal_header_image = normal_header_image;
            }

            public String getNormal_header_image_32() {
                return normal_header_image_32;
            }

            public void setNormal_header_image_32(String normal_header_image_32) {
                this.normal_header_image_32 = normal_header_image_32;
            }

            public String getNormal_name() {
                return normal_name;
            }

            public void setNormal_name(String normal_name) {
                this.normal_name = normal_name;
            }

            public int getNormal_views_count() {
                return normal_views_count;
            }

            public void setNormal_views_count(int normal_views_count) {
                this.normal_views_count = normal_views_count;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getProduct_comment_count() {
                return product_comment_count;
            }

            public void setProduct_comment_count(int product_comment_count) {
                this.product_comment_count = product_comment_count;
            }

            public int getProduct_fav_count() {
                return product_fav_count;
            }

            public void setProduct_fav_count(int product_fav_count) {
                this.product_fav_count = product_fav_count;
            }

            public int getProduct_forward_count() {
                return product_forward_count;
            }

            public void setProduct_forward_count(int product_forward_count) {
                this.product_forward_count = product_forward_count;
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

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public int getProduct_views_count() {
                return product_views_count;
            }

            public void setProduct_views_count(int product_views_count) {
                this.product_views_count = product_views_count;
            }

            public List<String> getTopics() {
                return topics;
            }

            /**
             * Stores the reference given, so later changes to the caller's list show up here. Null
             * is accepted.
             */
            public void setTopics(List<String> topics) {
                this.topics = topics;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getVideo_header_image() {
                return video_header_image;
            }

            public void setVideo_header_image(String video_header_image) {
                this.video_header_image = video_header_image;
            }

            public String getVideo_height() {
                return video_height;
            }

            public void setVideo_height(String video_height) {
                this.video_height = video_height;
            }

            public String getVideo_id() {
                return video_id;
            }

            public void setVideo_id(String video_id) {
                this.video_id = video_id;
            }

            public String getVideo_url() {
                return video_url;
            }

            public void setVideo_url(String video_url) {
                this.video_url = video_url;
            }

            public String getVideo_url_https() {
                return video_url_https;
            }

            public void setVideo_url_https(String video_url_https) {
                this.video_url_https = video_url_https;
            }

            public String getVideo_url_stream() {
                return video_url_stream;
            }

            public void setVideo_url_stream(String video_url_stream) {
                this.video_url_stream = video_url_stream;
            }

            public String getVideo_width() {
                return video_width;
            }

            public void setVideo_width(String video_width) {
                this.video_width = video_width;
            }

            /**
             * user_info and target_user_info share the NormalCommentUser type, so swapping the two
             * setters still compiles but swaps which record sits on which side of the entry.
             */
            public static class HotListBean {
                private String content;
                /**
                 * deep is an int with no range kept here, and 0 is also what an unset value reads
                 * as.
                 */
                private int deep;
                private NormalCommentUser target_user_info;
                private NormalCommentUser user_info;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getDeep() {
                    return deep;
                }

                public void setDeep(int deep) {
                    this.deep = deep;
                }

                public NormalCommentUser getTarget_user_info() {
                    return target_user_info;
                }

                public void setTarget_user_info(NormalCommentUser target_user_info) {
                    this.target_user_info = target_user_info;
                }

                /**
                 * Returns the stored NormalCommentUser reference, which is null when none was set.
                 */
                public NormalCommentUser getUser_info() {
                    return user_info;
                }

                public void setUser_info(NormalCommentUser user_info) {
                    this.user_info = user_info;
                }
            }

            /**
             * InternalProductsBean.type is an int while VideoBean.type is a String, so code that
             * checks type must use the form that matches the bean it holds.
             */
            public static class InternalProductsBean {
                private String product_head_image;
                private String product_id;
                /**
                 * product_price is a String, as is VideoBean.price, so numeric use needs parsing.
                 */
                private String product_price;
                /**
                 * product_scheme_url and product_url are independent Strings, and nothing here
                 * picks between them.
                 */
                private String product_scheme_url;
                /**
                 * product_source is an int that reads 0 when unset.
                 */
                private int product_source;
                private String product_url;
                private int type;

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

                public String getProduct_price() {
                    return product_price;
                }

                public void setProduct_price(String product_price) {
                    this.product_price = product_price;
                }

                public String getProduct_scheme_url() {
                    return product_scheme_url;
                }

                public void setProduct_scheme_url(String product_scheme_url) {
                    this.product_scheme_url = product_scheme_url;
                }

                public int getProduct_source() {
                    return product_source;
                }

                public void setProduct_source(int product_source) {
                    this.product_source = product_source;
                }

                public String getProduct_url() {
                    return product_url;
                }

                public void setProduct_url(String product_url) {
                    this.product_url = product_url;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }
            }

            /**
             * A nested user record. Its is_faved is its own field, separate from
             * VideoBean.is_faved.
             */
            public static class UserBean {
                private String avatar;
                private CertificationBean certification;
                /**
                 * gender is a String, not an enum, so any text is accepted.
                 */
                private String gender;
                private int is_faved;
                private String nick_name;
                private String signature;
                private String user_id;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                /**
                 * Null until set, so calling getIf_vip() through it needs a null check first.
                 */
                public CertificationBean getCertification() {
                    return certification;
                }

                public void setCertification(CertificationBean certification) {
                    this.certification = certification;
                }

                public String getGender() {
                    return gender;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public int getIs_faved() {
                    return is_faved;
                }

                public void setIs_faved(int is_faved) {
                    this.is_faved = is_faved;
                }

                /**
                 * nick_name and signature are free Strings with no length or empty check here.
                 */
                public String getNick_name() {
                    return nick_name;
                }

                public void setNick_name(String nick_name) {
                    this.nick_name = nick_name;
                }

                public String getSignature() {
                    return signature;
                }

                public void setSignature(String signature) {
                    this.signature = signature;
                }

                /**
                 * user_id is a String; compare ids with equals, since == only matches the same
                 * object.
                 */
                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                /**
                 * Three independent ints. Nothing here limits them to 0 and 1 or makes one imply
                 * another.
                 */
                public static class CertificationBean {
                    private int if_celebrity_vip;
                    private int if_official_vip;
                    private int if_vip;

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

                    /**
                     * Returns 0 both when if_vip was set to 0 and when it was never set.
                     */
                    public int getIf_vip() {
                        return if_vip;
                    }

                    public void setIf_vip(int if_vip) {
                        this.if_vip = if_vip;
                    }
                }
            }
        }
    }
}
