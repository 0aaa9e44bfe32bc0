package galsabex.showdo.follow.entity;

public class FollowBean {
}
