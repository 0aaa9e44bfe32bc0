/*
 * Carries product summary data (id, name, header image, minimum price, delivery price and a list
 * of product types) between Android components as a Parcelable. writeToParcel writes the five
 * strings and then the list, and the Parcel constructor reads them back in exactly that order;
 * CREATOR calls that constructor to rebuild instances. The two methods must be changed together,
 * or every field after the first mismatch is misread.
 */
package galsabex.showdo.product.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商品详情页 通过购买或者是规格跳转到添加进购物车的界面的信息
 */

public class ProductDetailShopMsg implements Parcelable{

    private String product_id; /// 商品id  String
    private String product_name; // 商品名称   String
    private String header_image; // 商品头图   String
    private String min_price; // 商品最低价格   String
    private String product_delivery_price; // 邮费价格   String
    /**
     * Declared as ArrayList because Parcel.readArrayList returns that type.
     */
    private ArrayList<ProductTypeShopModel> product_type; // 规格  List<ProductTypeShopModel>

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

    public String getHeader_image() {
        return header_image;
    }

    public void setHeader_image(String header_image) {
        this.header_image = header_image;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getProduct_delivery_price() {
        return product_delivery_price;
    }

    public void setProduct_delivery_price(String product_delivery_price) {
        this.product_delivery_price = product_delivery_price;
    }

    public ArrayList<ProductTypeShopModel> getProduct_type() {
        return product_type;
    }

    public void setProduct_type(ArrayList<ProductTypeShopModel> product_type) {
        this.product_type = product_type;
    }

    /**
     * Builds an empty instance to be filled through the setters; the Parcel constructor is reached
     * through CREATOR instead.
     */
    public ProductDetailShopMsg() {
    }

    protected ProductDetailShopMsg(Parcel in) {
        product_id = in.readString();
        product_name = in.readString();
        header_image = in.readString();
        min_price = in.readString();
        product_delivery_price = in.readString();
        // The ProductTypeShopModel class loader lets the Parcel find that class when rebuilding
        // each element. readArrayList returns a raw ArrayList, so element types are not checked
        // here, and a list written as null comes back as null.
        product_type = in.readArrayList(ProductTypeShopModel.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<ProductDetailShopMsg> CREATOR = new Creator<ProductDetailShopMsg>() {
        @Override
        public ProductDetailShopMsg createFromParcel(Parcel in) {
            return new ProductDetailShopMsg(in);
        }

        @Override
        public ProductDetailShopMsg[] newArray(int size) {
            return new ProductDetailShopMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_id);
        dest.writeString(product_name);
        dest.writeString(header_image);
        dest.writeString(min_price);
        dest.writeString(product_delivery_price);
        // writeList writes each element according to its own type, so ProductTypeShopModel entries
        // go through their own writeToParcel. This must stay last to match the read order.
        dest.writeList(product_type);
    }

}
