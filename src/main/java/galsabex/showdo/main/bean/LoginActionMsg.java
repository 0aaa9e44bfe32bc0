package galsabex.showdo.main.bean;

public class LoginActionMsg {
}
