/*
 * Carries a result code and message plus, for each of phone, WeChat, Weibo and QQ, an int flag and
 * a name or number. It implements Parcelable so an instance can be written into an Android Parcel
 * and rebuilt from one. writeToParcel and the Parcel constructor must stay in lock step: both
 * handle the five Strings first and then the five ints, in the same field order. CREATOR hands
 * incoming parcels to that constructor.
 */
package galsabex.showdo.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindMsg implements Parcelable{
    private String message;
    private String phone_number;
    private String wechat_name;
    private String weibo_name;
    private String qq_name;

    private int code;
    private int if_phone;
    private int if_wechat;
    private int if_weibo;
    private int if_qq;


    /**
     * Returns 0, declaring that the flattened data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not consulted; the output depends only on the ten fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A Parcel keeps no field names, only positions, so this write order is the read order in
        // BindMsg(Parcel). Swapping, say, message and phone_number here without doing the same
        // there would store each value in the other's field.
        parcel.writeString(message);
        parcel.writeString(phone_number);
        parcel.writeString(wechat_name);
        parcel.writeString(weibo_name);
        parcel.writeString(qq_name);

        // The ints follow all the Strings. Adding a field means adding its write here and its read
        // in the constructor at the same relative position.
        parcel.writeInt(code);
        parcel.writeInt(if_phone);
        parcel.writeInt(if_wechat);
        parcel.writeInt(if_weibo);
        parcel.writeInt(if_qq);
    }

    /**
     * Reads back the exact sequence written by writeToParcel; a null String written there comes
     * back as null here.
     */
    public BindMsg(Parcel in) {
        message = in.readString();
        phone_number = in.readString();
        wechat_name = in.readString();
        weibo_name = in.readString();
        qq_name = in.readString();

        code = in.readInt();
        if_phone = in.readInt();
        if_wechat = in.readInt();
        if_weibo = in.readInt();
        if_qq = in.readInt();
    }

    /**
     * Android looks up this public static final field by name when unparceling a BindMsg, so
     * renaming it stops instances being read back out of a Parcel.
     */
    public static final Parcelable.Creator<BindMsg> CREATOR
            = new Parcelable.Creator<BindMsg>() {
        public BindMsg createFromParcel(Parcel in) {
            return new BindMsg(in);
        }

        @Override
        public BindMsg[] newArray(int i) {
            return new BindMsg[i];
        }
    };

    /**
     * Lets an empty instance be made and filled through setters, with null Strings and 0 ints,
     * alongside the Parcel constructor.
     */
    public BindMsg() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIf_wechat() {
        return if_wechat;
    }

    public void setIf_wechat(int if_wechat) {
        this.if_wechat = if_wechat;
    }

    public int getIf_weibo() {
        return if_weibo;
    }

    public void setIf_weibo(int if_weibo) {
        this.if_weibo = if_weibo;
    }

    public int getIf_qq() {
        return if_qq;
    }

    public void setIf_qq(int if_qq) {
        this.if_qq = if_qq;
    }

    public int getIf_phone() {
        return if_phone;
    }

    public void setIf_phone(int if_phone) {
        this.if_phone = if_phone;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getWechat_name() {
        return wechat_name;
    }

    public void setWechat_name(String wechat_name) {
        this.wechat_name = wechat_name;
    }

    public String getWeibo_name() {
        return weibo_name;
    }

    public void setWeibo_name(String weibo_name) {
        this.weibo_name = weibo_name;
    }

    public String getQq_name() {
        return qq_name;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }
}
