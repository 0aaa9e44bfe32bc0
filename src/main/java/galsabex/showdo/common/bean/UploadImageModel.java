package galsabex.showdo.common.bean;

public class UploadImageModel {
}
