package galsabex.showdo.w_qq;

public class QQUserInfo {
}
