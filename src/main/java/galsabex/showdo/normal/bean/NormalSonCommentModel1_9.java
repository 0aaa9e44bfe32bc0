package galsabex.showdo.normal.bean;

public class NormalSonCommentModel1_9 {
}
