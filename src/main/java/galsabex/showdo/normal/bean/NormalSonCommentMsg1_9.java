package galsabex.showdo.normal.bean;

public class NormalSonCommentMsg1_9 {
}
