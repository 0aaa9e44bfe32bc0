package galsabex.showdo.share;

public class ShareMsg {
}
