/*
 * Holds one product type (id, name, stock, price and spike price) plus two values used only in
 * memory, a selection flag and a name length, and moves it across Android Parcels. writeToParcel
 * writes the five data fields in a fixed order that the Parcel constructor reads back. The
 * selection flag and name length are never written, so an instance rebuilt through CREATOR has
 * them at false and 0.
 */
package galsabex.showdo.product.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductTypeShopModel implements Parcelable {

    /**
     * type_id : 148
     * type_name : 规格1
     * type_price : 10
     * stock : 1000
     */

    private String type_id;
    private String type_name;
    /**
     * stock is an int, while type_price and spike_price are Strings, so price arithmetic needs a
     * parse; for example, the sample price "10" becomes 10.
     */
    private int stock;
    private String type_price;
    private String spike_price;
    private boolean nameIsSelect;
    private int nameLength;

    public ProductTypeShopModel() {
    }

    /**
     * Sets every field that gets parceled; nameIsSelect and nameLength keep their defaults, false
     * and 0.
     */
    public ProductTypeShopModel(String type_id, String type_name, int stock, String type_price, String spike_price) {
        this.type_id = type_id;
        this.type_name = type_name;
        this.stock = stock;
        this.type_price = type_price;
        this.spike_price = spike_price;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getType_price() {
        return type_price;
    }

    public void setType_price(String type_price) {
        this.type_price = type_price;
    }

    public String getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(String spike_price) {
        this.spike_price = spike_price;
    }

    public boolean isNameIsSelect() {
        return nameIsSelect;
    }

    public void setNameIsSelect(boolean nameIsSelect) {
        this.nameIsSelect = nameIsSelect;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    /**
     * Returns the same CREATOR instance as the public static field below.
     */
    public static Creator<ProductTypeShopModel> getCREATOR() {
        return CREATOR;
    }

    protected ProductTypeShopModel(Parcel in) {
        type_id = in.readString();
        type_name = in.readString();
        // stock is read with readInt between readString calls. Changing this order without
        // matching writeToParcel would shift every later read and misread the remaining fields.
        stock = in.readInt();
        type_price = in.readString();
        spike_price = in.readString();
    }

    public static final Creator<ProductTypeShopModel> CREATOR = new Creator<ProductTypeShopModel>() {
        @Override
        public ProductTypeShopModel createFromParcel(Parcel in) {
            return new ProductTypeShopModel(in);
        }

        @Override
        public ProductTypeShopModel[] newArray(int size) {
            return new ProductTypeShopModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_id);
        dest.writeString(type_name);
        // Must keep the same position as readInt in the Parcel constructor: third, after type_id
        // and type_name.
        dest.writeInt(stock);
        dest.writeString(type_price);
        dest.writeString(spike_price);
    }
}
