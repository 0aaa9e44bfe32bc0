/*
 * Holds the server base address and builds the single form endpoint from it.
 */
package galsabex.showdo.common;

/**
 * The app server. Every form request goes to one endpoint and names its operation in the field
 * request_url.
 */
public class HostAddress {

    /** The app's own host, the same one RetrofitPresenter and getRetrofit() use. */
    public static final String HOST = "https://api.app.example/";

    public static String getNewUrl() {
        // HOST ends with a slash, so the endpoint path is appended directly with no separator
        // added.
        return HOST + "Interfaces/index";
    }
}
