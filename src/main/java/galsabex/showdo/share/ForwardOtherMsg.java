/*
 * Plain holder for a forward target's id, charge, spike value and a type code drawn from the
 * FORWARD_* constants 1 through 7; it is not Parcelable, unlike the request message.
 */
package galsabex.showdo.share;

public class ForwardOtherMsg {
	public static final int FORWARD_PRODUCT = 1;
	public static final int FORWARD_NORMAL = 2;
	public static final int FORWARD_MAINPAGE = 3;
	public static final int FORWARD_LIVE = 4;
	public static final int FORWARD_NORMAL_SPECIAL = 5;
	public static final int FORWARD_PRODUCT_SPECIAL = 6;
	public static final int FORWARD_TOPIC = 7;
	private String id = "";
	private String forward_charge = "";

	public String getForward_charge() {
		return forward_charge;
	}

	public void setForward_charge(String forward_charge) {
		this.forward_charge = forward_charge;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Defaults to 1, FORWARD_PRODUCT, when setType is never called.
	 */
	private int type = 1;
	/**
	 * Held as a string and starting at "0" rather than empty.
	 */
	private String spike = "0";

	public String getSpike() {
		return spike;
	}

	public void setSpike(String spike) {
		this.spike = spike;
	}
}
