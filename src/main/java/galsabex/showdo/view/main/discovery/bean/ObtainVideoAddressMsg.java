/*
 * Carries a status code, a message and three alternative video address strings, each behind a
 * plain getter and setter; unset strings are null and the code is 0.
 */
package galsabex.showdo.view.main.discovery.bean;

public class ObtainVideoAddressMsg {

    private int code;
    private String video_url;
    private String message;
    /**
     * The three URL fields are independent; nothing here picks one or checks that any is present.
     */
    private String video_url_https;
    private String video_url_stream;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_url_https() {
        return video_url_https;
    }

    public void setVideo_url_https(String video_url_https) {
        this.video_url_https = video_url_https;
    }

    public String getVideo_url_stream() {
        return video_url_stream;
    }

    public void setVideo_url_stream(String video_url_stream) {
        this.video_url_stream = video_url_stream;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
