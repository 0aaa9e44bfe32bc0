/*
 * Describes one product style: its id, name, price, stock, and flash-sale price and stock, plus
 * two selection fields. It implements Android's Parcelable so it can be passed through Bundles and
 * Intents. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * nameIsSelect and nameLength are not written, so a copy rebuilt from a Parcel has them at false
 * and 0.
 */
package galsabex.showdo.friend.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelListMsg implements Parcelable {
    private int type_id;//StyleId
    private String type_content;//StyleName
    private double product_price;//StylePrice
    private int product_stock;//StyleStock
    private double spike_price;//秒杀价格
    private int spike_stock;//秒杀库存
    private boolean nameIsSelect;//规格是否选择
    private int nameLength;//规格名称长度

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public String getType_content() {
        return type_content;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public double getProduct_price() {
        return product_price;
    }

    public void setProduct_price(double product_price) {
        this.product_price = product_price;
    }

    public int getProduct_stock() {
        return product_stock;
    }

    public void setProduct_stock(int product_stock) {
        this.product_stock = product_stock;
    }

    public double getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(double spike_price) {
        this.spike_price = spike_price;
    }

    public int getSpike_stock() {
        return spike_stock;
    }

    public void setSpike_stock(int spike_stock) {
        this.spike_stock = spike_stock;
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

    public ModelListMsg() {
    }

    /**
     * Takes stock before price, which is not the field order. Example: new ModelListMsg(158,
     * "Red", 10, 59.0, 49.0, 3) sets stock 10, price 59.0, spike price 49.0 and spike stock 3, and
     * leaves nameIsSelect false and nameLength 0.
     */
    public ModelListMsg(int type_id, String type_content,int product_stock,  double product_price,double spike_price,int spike_stock) {
        this.type_id = type_id;
        this.type_content = type_content;
        this.product_price = product_price;
        this.product_stock = product_stock;
        this.spike_price=spike_price;
        this.spike_stock=spike_stock;
    }

    /**
     * Returns the same static CREATOR instance each time.
     */
    public static Creator<ModelListMsg> getCREATOR() {
        return CREATOR;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances; newArray returns an
     * array of the given size filled with nulls.
     */
    public static final Creator<ModelListMsg> CREATOR = new Creator<ModelListMsg>() {
        @Override
        public ModelListMsg createFromParcel(Parcel in) {
            return new ModelListMsg(in);
        }
        @Override
        public ModelListMsg[] newArray(int size) {
            return new ModelListMsg[size];
        }
    };

    protected ModelListMsg(Parcel in) {
        // Reads in exactly the order writeToParcel writes: string, double, int, int, double, int.
        // A change on one side needs the same change on the other, or values land in the wrong
        // fields.
        type_content = in.readString();
        product_price = in.readDouble();
        product_stock = in.readInt();
        type_id = in.readInt();
        spike_price=in.readDouble();
        spike_stock=in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type_content);
        dest.writeDouble(product_price);
        dest.writeInt(product_stock);
        dest.writeInt(type_id);
        dest.writeDouble(spike_price);
        dest.writeInt(spike_stock);
    }
    @Override
    public int describeContents() {
        // Zero tells Android that the flattened data holds no file descriptors.
        return 0;
    }
}
