package galsabex.showdo.common.receiver.bean;

public class PushMsg {
}
