package galsabex.showdo.sharemanage.model;

public class RepublicNormalMsg {
}
