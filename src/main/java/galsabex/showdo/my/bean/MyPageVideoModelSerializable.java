/*
 * Packs a product's id, cover, name, price and user id into an Android Parcel. writeToParcel and
 * the Parcel constructor must handle the five strings in the same order, starting with id; a
 * mismatch shifts values into the wrong fields. CREATOR is the hook the platform calls to rebuild
 * single instances and arrays.
 */
package galsabex.showdo.my.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyPageVideoModelSerializable implements Parcelable {

    private String product_head_image;  // 产品封面
    private String product_id;         // 产品id
    private String product_name;      //  产品名字
    private String product_price;    //   产品价格
    private String user_id;

    /**
     * Leaves all five fields null until setters fill them.
     */
    public MyPageVideoModelSerializable() {
    }



    /**
     * The parameter order here differs from the parcel order: the head image comes first here,
     * while id comes first in the parcel.
     */
    public MyPageVideoModelSerializable(String product_head_image, String product_id, String product_name, String product_price, String user_id) {
        this.product_head_image = product_head_image;
        this.product_id = product_id;
        this.product_name = product_name;
        this.product_price = product_price;
        this.user_id = user_id;
    }

    public String getProduct_head_image() {
        return product_head_image;
    }

    public void setProduct_head_image(String product_head_image) {
        this.product_head_image = product_head_image;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_price() {
        return product_price;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(product_id);
        out.writeString(product_head_image);
        out.writeString(product_name);
        out.writeString(product_price);
        out.writeString(user_id);
    }

    /**
     * The platform looks this field up by the exact name CREATOR, so it must stay public, static
     * and final under that name.
     */
    public static final Parcelable.Creator<MyPageVideoModelSerializable> CREATOR = new Parcelable.Creator<MyPageVideoModelSerializable>() {
        @Override
        public MyPageVideoModelSerializable createFromParcel(Parcel parcel) {
            return new MyPageVideoModelSerializable(parcel);
        }

        @Override
        public MyPageVideoModelSerializable[] newArray(int i) {
            // Returns an array of the requested size with every slot null.
            return new MyPageVideoModelSerializable[i];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A new field has to be added at the same
     * position in both methods.
     */
    public MyPageVideoModelSerializable(Parcel in) {
        product_id = in.readString();
        product_head_image = in.readString();
        product_name = in.readString();
        product_price = in.readString();
        user_id = in.readString();
    }
}
