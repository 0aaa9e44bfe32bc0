/*
 * Share content as six strings, all of which may be null, plus a class-wide default icon. It
 * crosses activity boundaries as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order. Prices are carried as text exactly as they were set;
 * nothing here parses them.
 */
package galsabex.showdo.share;

import android.os.Parcel;
import android.os.Parcelable;
import galsabex.showdo.R;

/**
 * What a share shows: title, text, image, link and the forward reward range. Passed to
 * ShareActivity as a Parcelable and kept in Constants.shareMsg while a share runs.
 */
public class ShareMsg implements Parcelable {
    /**
     * Static, so every instance shares it and it is never written to a parcel. A receiver sees
     * whatever value the class field holds in its own process.
     */
    public static int share_icon = R.drawable.defalt;
    /**
     * Kept as a String, as set. Any number formatting or checks happen wherever the value is used.
     */
    private String forward_price;
    private String max_forward_price;
    private String share_detail;
    private String share_img;
    private String share_title;
    private String share_url;

    public ShareMsg() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must go at the same
     * position in both, or every later value shifts into the wrong field.
     */
    protected ShareMsg(Parcel in) {
        this.forward_price = in.readString();
        this.max_forward_price = in.readString();
        this.share_detail = in.readString();
        this.share_img = in.readString();
        this.share_title = in.readString();
        this.share_url = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.forward_price);
        dest.writeString(this.max_forward_price);
        dest.writeString(this.share_detail);
        dest.writeString(this.share_img);
        dest.writeString(this.share_title);
        dest.writeString(this.share_url);
    }

    /**
     * Parcelable requires this CREATOR, which Android uses to rebuild single instances and arrays
     * from a Parcel.
     */
    public static final Creator<ShareMsg> CREATOR = new Creator<ShareMsg>() {
        @Override
        public ShareMsg createFromParcel(Parcel source) {
            return new ShareMsg(source);
        }

        @Override
        public ShareMsg[] newArray(int size) {
            return new ShareMsg[size];
        }
    };

    public String getForward_price() {
        return forward_price;
    }

    public void setForward_price(String forward_price) {
        this.forward_price = forward_price;
    }

    public String getMax_forward_price() {
        return max_forward_price;
    }

    public void setMax_forward_price(String max_forward_price) {
        this.max_forward_price = max_forward_price;
    }

    public String getShare_detail() {
        return share_detail;
    }

    public void setShare_detail(String share_detail) {
        this.share_detail = share_detail;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
