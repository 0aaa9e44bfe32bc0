/*
 * Carries seven string fields of a forward callback request between Android components as a
 * Parcelable. The Parcel constructor, reached through CREATOR, reads the fields in exactly the
 * order writeToParcel writes them. Adding, removing or reordering a field must therefore be done
 * in both places, or every later field shifts. Fields start as empty strings, but a null written
 * to the parcel comes back as null and replaces that default.
 */
package galsabex.showdo.share;

import android.os.Parcel;
import android.os.Parcelable;

public class ForwardCallbackRequestMsg implements Parcelable {
	private String auth_token = "";
	private String item_id = "";
	private String item_type = "";
	private String forward_id = "";
	private String sns_id = "";
	private String forward_item_id = "";
	private String type = "";

	public ForwardCallbackRequestMsg() {
	}

	/**
	 * The read order here must mirror writeToParcel field for field: auth_token, item_id,
	 * item_type, forward_id, sns_id, forward_item_id, type.
	 */
	public ForwardCallbackRequestMsg(Parcel in) {
		auth_token = in.readString();
		item_id = in.readString();
		item_type = in.readString();
		forward_id = in.readString();
		sns_id = in.readString();
		forward_item_id = in.readString();
		type = in.readString();
	}

	public static final Creator<ForwardCallbackRequestMsg> CREATOR = new Creator<ForwardCallbackRequestMsg>() {
		@Override
		public ForwardCallbackRequestMsg createFromParcel(Parcel parcel) {
			return new ForwardCallbackRequestMsg(parcel);
		}

		@Override
		public ForwardCallbackRequestMsg[] newArray(int i) {
			return new ForwardCallbackRequestMsg[i];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so the content flags are zero.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(auth_token);
		parcel.writeString(item_id);
		parcel.writeString(item_type);
		parcel.writeString(forward_id);
		parcel.writeString(sns_id);
		parcel.writeString(forward_item_id);
		parcel.writeString(type);
	}

	public String getAuth_token() {
		return auth_token;
	}

	public void setAuth_token(String auth_token) {
		this.auth_token = auth_token;
	}

	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getItem_type() {
		return item_type;
	}

	public void setItem_type(String item_type) {
		this.item_type = item_type;
	}

	public String getForward_id() {
		return forward_id;
	}

	public void setForward_id(String forward_id) {
		this.forward_id = forward_id;
	}

	public String getSns_id() {
		return sns_id;
	}

	public void setSns_id(String sns_id) {
		this.sns_id = sns_id;
	}

	public String getForward_item_id() {
		return forward_item_id;
	}

	public void setForward_item_id(String forward_item_id) {
		this.forward_item_id = forward_item_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
