package galsabex.showdo.mymainpage.entity;

public class OtherProductBean {
}
