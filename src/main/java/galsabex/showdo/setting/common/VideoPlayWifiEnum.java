/*
 * Two video playback choices, Wi-Fi only or any network, whose toString returns the lowercase key
 * rather than the constant name.
 */
package galsabex.showdo.setting.common;

public enum VideoPlayWifiEnum {
	GALSABEX_VIDEO_SET_IN_WIFI_ONLY("galsabex_video_set_in_wifi_only"), 
	GALSABEX_VIDEO_SET_IN_ANY_SCENE("galsabex_video_set_in_any_scene");
	private String realName = "";

	VideoPlayWifiEnum(String realName) {
		this.realName = realName;
	}

	@Override
	public String toString() {
		return realName;
	}
}
