/*
 * Wraps a list of selected path strings as a Parcelable so the list can go into a Bundle; the list
 * is the only thing written.
 */
package galsabex.showdo.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中图片路径列表，放入Bundle在相册页面之间传递
 */
public class PhotoSerializable implements Parcelable {

    private List<String> list;

    public PhotoSerializable() {
    }

    public PhotoSerializable(Parcel parcel) {
        // readStringList fills the list it is given, so one is created first; after unparceling
        // the list is never null.
        list = new ArrayList<>();
        parcel.readStringList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(list);
    }

    public List<String> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to it show up here until it is written.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public static final Parcelable.Creator<PhotoSerializable> CREATOR = new Parcelable.Creator<PhotoSerializable>() {

        @Override
        public PhotoSerializable createFromParcel(Parcel in) {
            return new PhotoSerializable(in);
        }

        @Override
        public PhotoSerializable[] newArray(int size) {
            return new PhotoSerializable[size];
        }
    };

}
