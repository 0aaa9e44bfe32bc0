package galsabex.showdo.square.bean;

public class SpecialFormModel {
}
