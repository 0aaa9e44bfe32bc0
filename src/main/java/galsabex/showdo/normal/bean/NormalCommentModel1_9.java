package galsabex.showdo.normal.bean;

public class NormalCommentModel1_9 {
}
