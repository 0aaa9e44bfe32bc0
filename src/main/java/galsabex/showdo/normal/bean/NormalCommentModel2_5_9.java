/*
 * Carries one comment's fields between Android components as a Parcelable, and through Java
 * serialization as a Serializable. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor reads them back in that same order. The two nested users go through
 * NormalCommentUser's own parceling.
 */
package galsabex.showdo.normal.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 评论实体
 */
public class NormalCommentModel2_5_9 implements Parcelable, Serializable {
    /**
     * Fixed at 1 for Java serialization. For non-null user fields, NormalCommentUser must also be
     * Serializable, or writing throws NotSerializableException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Required by Parcelable. The platform uses it to rebuild instances through the Parcel
     * constructor and to create typed arrays of a given size.
     */
    public static final Creator<NormalCommentModel2_5_9> CREATOR = new Creator<NormalCommentModel2_5_9>() {
        @Override
        public NormalCommentModel2_5_9 createFromParcel(Parcel in) {
            return new NormalCommentModel2_5_9(in);
        }

        @Override
        public NormalCommentModel2_5_9[] newArray(int size) {
            return new NormalCommentModel2_5_9[size];
        }
    };
    /**评论id*/
    private String id;
    /**评论时间*/
    private long add_time;
    /**评论内容*/
    private String content;
    /**点赞数*/
    private int zan_count;
    /**层级*/
    private int deep;
    /**评论人信息*/
    private NormalCommentUser user_info;
    /**被回复人的信息*/
    private NormalCommentUser target_user_info;
    /**标志是否回复过一级评论*/
    private int isCommented;
    private int is_zan;
    private String province;
    private String city;

    public int getIs_zan() {
        return is_zan;
    }

    public void setIs_zan(int is_zan) {
        this.is_zan = is_zan;
    }

    /**
     * Needed alongside the Parcel constructor, so that an instance can be built empty and filled
     * through the setters.
     */
    public NormalCommentModel2_5_9() {
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents include no file descriptors.
        return 0;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, add_time, content, zan_count, deep,
     * user_info, target_user_info, isCommented, province, city, is_zan. is_zan is read last even
     * though it is declared before province. Changing the order on only one side shifts every
     * later value into the wrong field.
     */
    public NormalCommentModel2_5_9(Parcel in) {
        this.id = in.readString();
        this.add_time = in.readLong();
        this.content = in.readString();
        this.zan_count = in.readInt();
        this.deep = in.readInt();
        // The class loader lets readParcelable locate NormalCommentUser. A null user written by
        // writeParcelable reads back as null.
        this.user_info = in.readParcelable(NormalCommentUser.class.getClassLoader());
        this.target_user_info = in.readParcelable(NormalCommentUser.class.getClassLoader());
        this.isCommented = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.is_zan = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.add_time);
        dest.writeString(this.content);
        dest.writeInt(this.zan_count);
        dest.writeInt(this.deep);
        // flags is passed on, so the nested users are written under the same flags as this
        // comment.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.target_user_info, flags);
        dest.writeInt(this.isCommented);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeInt(this.is_zan);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getZan_count() {
        return zan_count;
    }

    public void setZan_count(int zan_count) {
        this.zan_count = zan_count;
    }

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public NormalCommentUser getUser_info() {
        return user_info;
    }

    public void setUser_info(NormalCommentUser user_info) {
        this.user_info = user_info;
    }

    public NormalCommentUser getTarget_user_info() {
        return target_user_info;
    }

    public void setTarget_user_info(NormalCommentUser target_user_info) {
        this.target_user_info = target_user_info;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
