package galsabex.showdo.normal.bean;

public class NormalCommentUser {
}
