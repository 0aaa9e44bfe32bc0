package galsabex.showdo.player.bean;

public class CoverBean {
}
