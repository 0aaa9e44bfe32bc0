package galsabex.showdo.pay.cmb;

public class RequestBean {

    public static class RequestData {
    }
}
