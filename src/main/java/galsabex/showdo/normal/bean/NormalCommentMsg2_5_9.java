/*
 * Holds a page of comments in two lists, hot_list and list, each with its own count, plus a code
 * and a message. The outer class is a plain holder and is not Parcelable, but its nested beans
 * are. ListBean writes its fields to a Parcel in a fixed order and reads them back in that same
 * order, nesting a TargetUserInfoBean and a UserInfoBean through writeParcelable and
 * readParcelable. HotListBean inherits all of this and adds only its own CREATOR, so a hot comment
 * comes back from a Parcel as a HotListBean rather than a plain ListBean.
 */
package galsabex.showdo.normal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class NormalCommentMsg2_5_9 {
    private int code;
    /**
     * Not initialised, so getHot_list returns null until setHot_list is called, while getList
     * starts with an empty list. Code that reads both must check this one for null.
     */
    private List<HotListBean> hot_list;
    /**
     * Stored independently of the size of hot_list, and nothing here keeps the two equal. The same
     * holds for total against list.
     */
    private int hot_total;
    private List<ListBean> list = new ArrayList<>();
    private String message;
    private int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<HotListBean> getHot_list() {
        return hot_list;
    }

    public void setHot_list(List<HotListBean> hot_list) {
        this.hot_list = hot_list;
    }

    public int getHot_total() {
        return hot_total;
    }

    public void setHot_total(int hot_total) {
        this.hot_total = hot_total;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /** A hot comment: the same fields as a comment of the list. */
    public static class HotListBean extends ListBean {

        /**
         * Both constructors defer to ListBean, so a hot comment carries exactly the same fields
         * and parcel layout as any entry of list.
         */
        public HotListBean() {
        }

        /**
         * Reads through ListBean's constructor, which consumes the fields in writeToParcel order.
         * HotListBean adds no fields, so no further reads follow.
         */
        protected HotListBean(Parcel in) {
            super(in);
        }

        /**
         * Hides ListBean.CREATOR. Android looks up the public CREATOR field on the class named in
         * the Parcel. Without this field, the lookup for HotListBean would find the inherited
         * creator, which builds a plain ListBean and loses the subtype.
         */
        public static final Creator<HotListBean> CREATOR = new Creator<HotListBean>() {
            @Override
            public HotListBean createFromParcel(Parcel source) {
                // Builds through the protected constructor, which reads the inherited fields in
                // order.
                return new HotListBean(source);
            }

            @Override
            public HotListBean[] newArray(int size) {
                // Array factory that the Parcelable machinery calls for typed arrays; every slot
                // starts null.
                return new HotListBean[size];
            }
        };
    }

    /**
     * One comment made of ids, text, place and price strings, two ints (deep and isCommented) and
     * two nested user beans. Most values are Strings, add_time and zan_count included, so any
     * arithmetic or date handling falls to the caller.
     */
    public static class ListBean implements Parcelable {
        private String add_time;
        private String admin_id;
        private String city;
        private String comment_image;
        private String content;
        private int deep;
        private String id;
        private int isCommented;
        private String is_read;
        private String is_zan;
        private String order_id;
        private String pid;
        private String price;
        private String province;
        private String root_id;
        private String seller_delete;
        private String show;
        private String spec;
        private String system;
        private String target_cid;
        private String target_uid;
        private TargetUserInfoBean target_user_info;
        private String type;
        private String type_id;
        private String user_id;
        private UserInfoBean user_info;
        private String zan_count;

        /**
         * Needed alongside the Parcel constructor so an instance can be built empty and filled
         * through setters. All fields then read null or 0.
         */
        public ListBean() {
        }

        /**
         * Reads the 27 fields in exactly the order writeToParcel writes them: 23 strings, 2 ints
         * and 2 nested beans, interleaved. A Parcel stores no field names, so moving or dropping
         * one read shifts every later value. For example, reading deep before content would take
         * content's string slot as an int and misalign the rest.
         */
        protected ListBean(Parcel in) {
            this.add_time = in.readString();
            this.admin_id = in.readString();
            this.city = in.readString();
            this.comment_image = in.readString();
            this.content = in.readString();
            this.deep = in.readInt();
            this.id = in.readString();
            this.isCommented = in.readInt();
            this.is_read = in.readString();
            this.is_zan = in.readString();
            this.order_id = in.readString();
            this.pid = in.readString();
            this.price = in.readString();
            this.province = in.readString();
            this.root_id = in.readString();
            this.seller_delete = in.readString();
            this.show = in.readString();
            this.spec = in.readString();
            this.system = in.readString();
            this.target_cid = in.readString();
            this.target_uid = in.readString();
            // Uses TargetUserInfoBean's class loader to resolve the class name that
            // writeParcelable stored. A null written at this position comes back as null.
            this.target_user_info = in.readParcelable(TargetUserInfoBean.class.getClassLoader());
            this.type = in.readString();
            this.type_id = in.readString();
            this.user_id = in.readString();
            // Resolves UserInfoBean the same way, at the position where writeToParcel put
            // user_info.
            this.user_info = in.readParcelable(UserInfoBean.class.getClassLoader());
            this.zan_count = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.add_time);
            dest.writeString(this.admin_id);
            dest.writeString(this.city);
            dest.writeString(this.comment_image);
            dest.writeString(this.content);
            dest.writeInt(this.deep);
            dest.writeString(this.id);
            dest.writeInt(this.isCommented);
            dest.writeString(this.is_read);
            dest.writeString(this.is_zan);
            dest.writeString(this.order_id);
            dest.writeString(this.pid);
            dest.writeString(this.price);
            dest.writeString(this.province);
            dest.writeString(this.root_id);
            dest.writeString(this.seller_delete);
            dest.writeString(this.show);
            dest.writeString(this.spec);
            dest.writeString(this.system);
            dest.writeString(this.target_cid);
            dest.writeString(this.target_uid);
            // Writes the nested bean's class name followed by its own fields, passing flags
            // through. A null bean is written as a null marker.
            dest.writeParcelable(this.target_user_info, flags);
            dest.writeString(this.type);
            dest.writeString(this.type_id);
            dest.writeString(this.user_id);
            dest.writeParcelable(this.user_info, flags);
            dest.writeString(this.zan_count);
        }

        /**
         * Android finds this static field by name to rebuild a ListBean from a Parcel, so it must
         * stay public, static, final and named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getComment_image() {
            return comment_image;
        }

        public void setComment_image(String comment_image) {
            this.comment_image = comment_image;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * deep and isCommented are the only int fields of ListBean and go through writeInt and
         * readInt. When unset they read 0 rather than null.
         */
        public int getDeep() {
            return deep;
        }

        public void setDeep(int deep) {
            this.deep = deep;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsCommented() {
            return isCommented;
        }

        public void setIsCommented(int isCommented) {
            this.isCommented = isCommented;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getIs_zan() {
            return is_zan;
        }

        public void setIs_zan(String is_zan) {
            this.is_zan = is_zan;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRoot_id() {
            return root_id;
        }

        public void setRoot_id(String root_id) {
            this.root_id = root_id;
        }

        public String getSeller_delete() {
            return seller_delete;
        }

        public void setSeller_delete(String seller_delete) {
            this.seller_delete = seller_delete;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getTarget_cid() {
            return target_cid;
        }

        public void setTarget_cid(String target_cid) {
            this.target_cid = target_cid;
        }

        public String getTarget_uid() {
            return target_uid;
        }

        public void setTarget_uid(String target_uid) {
            this.target_uid = target_uid;
        }

        public TargetUserInfoBean getTarget_user_info() {
            return target_user_info;
        }

        public void setTarget_user_info(TargetUserInfoBean target_user_info) {
            this.target_user_info = target_user_info;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        /**
         * Returned as the String that setZan_count stored; no numeric check is applied.
         */
        public String getZan_count() {
            return zan_count;
        }

        public void setZan_count(String zan_count) {
            this.zan_count = zan_count;
        }

        /**
         * Holds avatar and nick_name for the target user of a comment. It parcels both strings in
         * that order and is nested inside ListBean's parcel at the target_user_info position.
         */
        public static class TargetUserInfoBean implements Parcelable {
            private String avatar;
            private String nick_name;

            public TargetUserInfoBean() {
            }

            /**
             * Reads avatar, then nick_name, matching writeToParcel; swapping either side would
             * swap the two values.
             */
            protected TargetUserInfoBean(Parcel in) {
                this.avatar = in.readString();
                this.nick_name = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.avatar);
                dest.writeString(this.nick_name);
            }

            /**
             * Looked up by readParcelable when ListBean reads target_user_info.
             */
            public static final Creator<TargetUserInfoBean> CREATOR = new Creator<TargetUserInfoBean>() {
                @Override
                public TargetUserInfoBean createFromParcel(Parcel source) {
                    return new TargetUserInfoBean(source);
                }

                @Override
                public TargetUserInfoBean[] newArray(int size) {
                    return new TargetUserInfoBean[size];
                }
            };

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNick_name() {
                return nick_name;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }
        }

        /**
         * Holds the comment author's avatar, gender, nick_name and user_id. Unlike
         * NormalCommentUser it carries gender and is not Serializable.
         */
        public static class UserInfoBean implements Parcelable {
            private String avatar;
            private String gender;
            private String nick_name;
            private String user_id;

            public UserInfoBean() {
            }

            /**
             * Reads the four strings in the order writeToParcel writes them: avatar, gender,
             * nick_name, user_id.
             */
            protected UserInfoBean(Parcel in) {
                this.avatar = in.readString();
                this.gender = in.readString();
                this.nick_name = in.readString();
                this.user_id = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.avatar);
                dest.writeString(this.gender);
                dest.writeString(this.nick_name);
                dest.writeString(this.user_id);
            }

            /**
             * Used by ListBean's readParcelable when it reads user_info.
             */
            public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
                @Override
                public UserInfoBean createFromParcel(Parcel source) {
                    return new UserInfoBean(source);
                }

                @Override
                public UserInfoBean[] newArray(int size) {
                    return new UserInfoBean[size];
                }
            };

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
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
        }
    }
}
