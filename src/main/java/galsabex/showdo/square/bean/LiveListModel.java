/*
 * Holds one live-stream entry: the viewer count as text, a preview image, a title and a
 * LiveListUser for the streamer.
 */
package galsabex.showdo.square.bean;

public class LiveListModel {

    private String viewer_number; //观看人数
    private String live_header_image;//直播预览图
    private String live_title;//直播标题
    /**
     * Created up front, so getUser returns a non-null object with empty fields until setUser
     * replaces it; calling setUser with null gives up that guarantee.
     */
    private LiveListUser user = new LiveListUser();//直播用户信息

    public LiveListUser getUser() {
        return user;
    }

    public void setUser(LiveListUser user) {
        this.user = user;
    }

    public String getViewer_number() {
        return viewer_number;
    }

    public void setViewer_number(String viewer_number) {
        this.viewer_number = viewer_number;
    }

    public String getLive_header_image() {
        return live_header_image;
    }

    public void setLive_header_image(String live_header_image) {
        this.live_header_image = live_header_image;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }
}
