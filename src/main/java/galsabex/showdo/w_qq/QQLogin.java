/*
 * Carries a QQ login result, made of openid, access_token and expires_in, all as strings, and
 * makes it Parcelable so it can travel inside a Bundle or Intent. The Parcel constructor and
 * writeToParcel must handle the three fields in the same order, because a Parcel stores values by
 * position and not by name.
 */
package galsabex.showdo.w_qq;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * QQ 登录返回：openid 与 access_token（及有效期），LoginUiListener 解析后放进 Bundle 交给界面
 */
public class QQLogin implements Parcelable {
    private String openid;
    private String access_token;
    private String expires_in;

    public QQLogin() {
    }

    /**
     * Reads openid, access_token and expires_in in exactly the order writeToParcel writes them;
     * reordering either side would put a value into the wrong field.
     */
    protected QQLogin(Parcel in) {
        openid = in.readString();
        access_token = in.readString();
        expires_in = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels the object, so it must stay public,
     * static and called CREATOR.
     */
    public static final Creator<QQLogin> CREATOR = new Creator<QQLogin>() {
        @Override
        public QQLogin createFromParcel(Parcel in) {
            return new QQLogin(in);
        }

        @Override
        public QQLogin[] newArray(int size) {
            return new QQLogin[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(openid);
        dest.writeString(access_token);
        dest.writeString(expires_in);
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
