package galsabex.showdo.search.bean;

public class SearchHistoryModel {
}
