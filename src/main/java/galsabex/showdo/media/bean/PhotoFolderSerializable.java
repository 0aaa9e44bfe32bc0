/*
 * Wraps a list of MediaPhotoAlbum so the whole folder list can be written to a Parcel and rebuilt
 * from it. writeToParcel writes the list as a typed list. The Parcel constructor, called by
 * CREATOR, reads it back into a new ArrayList using MediaPhotoAlbum.CREATOR, so these two steps
 * must stay matched.
 */
package galsabex.showdo.media.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoFolderSerializable implements Parcelable {

    private List<MediaPhotoAlbum> list;

    public PhotoFolderSerializable() {
    }

    public PhotoFolderSerializable(Parcel parcel){
        list = new ArrayList<>();
        parcel.readTypedList(list,MediaPhotoAlbum.CREATOR);
    }
    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(list);
    }

    public List<MediaPhotoAlbum> getList() {
        return list;
    }

    public void setList(List<MediaPhotoAlbum> list) {
        this.list = list;
    }

    public static final Parcelable.Creator<PhotoFolderSerializable> CREATOR = new Parcelable.Creator<PhotoFolderSerializable>(){

        @Override
        public PhotoFolderSerializable createFromParcel(Parcel in) {
            return new PhotoFolderSerializable(in);
        }

        @Override
        public PhotoFolderSerializable[] newArray(int size) {
            return new PhotoFolderSerializable[size];
        }
    };

}
