/*
 * Carries product data for the SKU selection page across a Bundle through Parcelable.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Parcel stores no field names, so both sides must
 * stay in step. A new field has to be added at the same position in both methods, or every later
 * field is read wrongly.
 */
package galsabex.showdo.friend.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品规格选择页面所需的商品信息，由商品详情页放入Bundle传给CircleSkuActivity
 */
public class CircleSkuMsg implements Parcelable {
    private String order_id;
    private String product_name;
    private String header_image;
    private double min_price;
    private double product_delivery_price;
    private int spike_price;
    private int spike_delivery_price;
    /**
     * Parcelled as a typed list of ModelListMsg, which therefore has to be Parcelable and provide
     * its own CREATOR.
     */
    private ArrayList<ModelListMsg> modellist;

    public CircleSkuMsg() {
    }

    /**
     * Reads exactly what writeToParcel wrote: three strings, two doubles, two ints, then the list.
     */
    protected CircleSkuMsg(Parcel in) {
        order_id = in.readString();
        product_name = in.readString();
        header_image = in.readString();
        min_price = in.readDouble();
        product_delivery_price = in.readDouble();
        spike_price = in.readInt();
        spike_delivery_price = in.readInt();
        // createTypedArrayList gives null when a null list was written, so a null modellist
        // survives the round trip as null.
        modellist = in.createTypedArrayList(ModelListMsg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(order_id);
        dest.writeString(product_name);
        dest.writeString(header_image);
        dest.writeDouble(min_price);
        dest.writeDouble(product_delivery_price);
        dest.writeInt(spike_price);
        dest.writeInt(spike_delivery_price);
        dest.writeTypedList(modellist);
    }

    @Override
    public int describeContents() {
        // None of the fields hold file descriptors, so no content flags are reported.
        return 0;
    }

    /**
     * Required by the Parcelable contract; the framework looks it up by this exact name to rebuild
     * instances.
     */
    public static final Creator<CircleSkuMsg> CREATOR = new Creator<CircleSkuMsg>() {
        @Override
        public CircleSkuMsg createFromParcel(Parcel in) {
            return new CircleSkuMsg(in);
        }

        @Override
        public CircleSkuMsg[] newArray(int size) {
            return new CircleSkuMsg[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public double getMin_price() {
        return min_price;
    }

    public void setMin_price(double min_price) {
        this.min_price = min_price;
    }

    public double getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(double product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
    }

    public int getSpike_price() {
        return spike_price;
    }

    public void setSpike_price(int spike_price) {
        this.spike_price = spike_price;
    }

    public int getSpike_delivery_price() {
        return spike_delivery_price;
    }

    public void setSpike_delivery_price(int spike_delivery_price) {
        this.spike_delivery_price = spike_delivery_price;
    }

    public ArrayList<ModelListMsg> getModellist() {
        return modellist;
    }

    public void setModellist(ArrayList<ModelListMsg> modellist) {
        this.modellist = modellist;
    }
}
