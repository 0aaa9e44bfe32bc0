package galsabex.showdo.my.bean;

public class SharePeopleMsg {
}
