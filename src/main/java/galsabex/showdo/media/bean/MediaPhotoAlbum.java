/*
 * Carries one album's name, absolute path and items as a Parcelable so the whole album can go into
 * an Intent or Bundle. writeToParcel and the Parcel constructor must use the same order: name,
 * path, then the typed list, with each item rebuilt through MediaPhotoItem.CREATOR.
 */
package galsabex.showdo.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册（文件夹）：名称、路径和其中的图片
 */
public class MediaPhotoAlbum implements Parcelable {

    private String name_album;
    private String path_absolute;
    /**
     * Null when built with the no-argument constructor and never set.
     */
    private List<MediaPhotoItem> list;

    public MediaPhotoAlbum() {
    }

    public MediaPhotoAlbum(Parcel parcel) {
        name_album = parcel.readString();
        path_absolute = parcel.readString();
        // Created before reading because readTypedList fills an existing list, so after
        // unparceling list is never null.
        list = new ArrayList<>();
        parcel.readTypedList(list, MediaPhotoItem.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name_album);
        parcel.writeString(path_absolute);
        // writeTypedList calls each item's writeToParcel, so MediaPhotoItem's field order becomes
        // part of this album's format.
        parcel.writeTypedList(list);
    }

    public String getName_album() {
        return name_album;
    }

    public void setName_album(String name_album) {
        this.name_album = name_album;
    }

    public String getPath_absolute() {
        return path_absolute;
    }

    public void setPath_absolute(String path_absolute) {
        this.path_absolute = path_absolute;
    }

    public List<MediaPhotoItem> getList() {
        return list;
    }

    public void setList(List<MediaPhotoItem> list) {
        this.list = list;
    }

    /**
     * Parcelable requires a public static field named CREATOR; getParcelableExtra and similar
     * readers use it to rebuild the album.
     */
    public static final Parcelable.Creator<MediaPhotoAlbum> CREATOR = new Parcelable.Creator<MediaPhotoAlbum>() {

        @Override
        public MediaPhotoAlbum createFromParcel(Parcel in) {
            return new MediaPhotoAlbum(in);
        }

        @Override
        public MediaPhotoAlbum[] newArray(int size) {
            return new MediaPhotoAlbum[size];
        }
    };

}
