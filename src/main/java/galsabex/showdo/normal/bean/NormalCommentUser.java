/*
 * Holds a comment author's avatar, nick_name and user_id, and can be moved both through an Android
 * Parcel and through Java serialization. The Parcel constructor and writeToParcel must keep the
 * three strings in the same order. NormalCommentModel1_9 holds one of these as user_info.
 */
package galsabex.showdo.normal.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class NormalCommentUser implements Parcelable, Serializable {
    /**
     * Fixed, so the serialized form does not rely on a computed class hash. Java serialization
     * rejects a stream whose value differs from this one.
     */
    private static final long serialVersionUID = 1L;
    private String avatar;
    private String nick_name;
    private String user_id;

    public NormalCommentUser() {
    }

    /**
     * Reads avatar, nick_name and user_id in write order; Java serialization does not go through
     * this constructor.
     */
    protected NormalCommentUser(Parcel in) {
        this.avatar = in.readString();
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
        dest.writeString(this.nick_name);
        dest.writeString(this.user_id);
    }

    /**
     * Android finds this field by name when it unparcels a NormalCommentUser.
     */
    public static final Creator<NormalCommentUser> CREATOR = new Creator<NormalCommentUser>() {
        @Override
        public NormalCommentUser createFromParcel(Parcel source) {
            return new NormalCommentUser(source);
        }

        @Override
        public NormalCommentUser[] newArray(int size) {
            return new NormalCommentUser[size];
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
