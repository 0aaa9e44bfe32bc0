/*
 * Two path strings for a single picture or video, written to a Parcel so items can travel on their
 * own or inside MediaPhotoAlbum. The Parcel constructor reads the strings in the order
 * writeToParcel writes them.
 */
package galsabex.showdo.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 相册中的一张图片或一段视频
 */
public class MediaPhotoItem implements Parcelable {

    private String path_absolute;
    private String path_file;

    public MediaPhotoItem() {
    }

    /**
     * Must stay path_absolute then path_file; both are strings, so swapping the order on one side
     * would silently swap the values.
     */
    public MediaPhotoItem(Parcel parcel) {
        path_absolute = parcel.readString();
        path_file = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(path_absolute);
        parcel.writeString(path_file);
    }

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }

    public String getPath_file() {
        return path_file;
    }

    public void setPath_file(String path_file) {
        this.path_file = path_file;
    }

    /**
     * MediaPhotoAlbum's readTypedList uses this to rebuild each item.
     */
    public static final Parcelable.Creator<MediaPhotoItem> CREATOR = new Parcelable.Creator<MediaPhotoItem>() {

        @Override
        public MediaPhotoItem createFromParcel(Parcel in) {
            return new MediaPhotoItem(in);
        }

        @Override
        public MediaPhotoItem[] newArray(int size) {
            return new MediaPhotoItem[size];
        }
    };

}
