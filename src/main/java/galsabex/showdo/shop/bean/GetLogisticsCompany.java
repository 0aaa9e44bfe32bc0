/*
 * Describes one logistics company as an id, a name and a selection flag, and implements Parcelable
 * so instances can be passed through Android Intents or Bundles. writeToParcel and the Parcel
 * constructor must handle the fields in the same order (id, name, then flag), or reading back
 * yields wrong values.
 */
package galsabex.showdo.shop.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 物流公司
 */

public class GetLogisticsCompany implements Parcelable{
	private int logistics_id;
	private String logistics_name;
	/**
	 * Selection state, false unless set; it travels through the Parcel together with the other
	 * fields.
	 */
	private boolean select;

	public GetLogisticsCompany(int logistics_id, String logistics_name) {
		this.logistics_id = logistics_id;
		this.logistics_name = logistics_name;
	}

	public GetLogisticsCompany() {
	}

	public GetLogisticsCompany(int logistics_id, String logistics_name, boolean select) {
		this.logistics_id = logistics_id;
		this.logistics_name = logistics_name;
		this.select = select;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeInt(logistics_id);
		parcel.writeString(logistics_name);
		// The flag is stored as int 1 for true and 0 for false.
		parcel.writeInt(select?1:0);
	}
    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<GetLogisticsCompany> CREATOR = new Creator<GetLogisticsCompany>() {

		@Override
		public GetLogisticsCompany createFromParcel(Parcel parcel) {
			return new GetLogisticsCompany(parcel);
		}

		@Override
		public GetLogisticsCompany[] newArray(int i) {
			return new GetLogisticsCompany[i];
		}
	};

	public GetLogisticsCompany(Parcel in) {
         logistics_id = in.readInt();
		logistics_name = in.readString();
		// Only 1 reads back as true; any other int, including 0, restores false.
		select = in.readInt() == 1;
	}

	public int getLogistics_id() {
		return logistics_id;
	}
	public void setLogistics_id(int logistics_id) {
		this.logistics_id = logistics_id;
	}
	public String getLogistics_name() {
		return logistics_name;
	}
	public void setLogistics_name(String logistics_name) {
		this.logistics_name = logistics_name;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
