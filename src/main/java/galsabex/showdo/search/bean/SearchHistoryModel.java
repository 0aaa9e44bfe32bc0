/*
 * Holds one search-history entry: an int id, an int count and the searched text.
 * SquareSearchNewActivity shows getSearchName for each entry and searches with that text when the
 * entry is tapped.
 */
package galsabex.showdo.search.bean;

public class SearchHistoryModel {
    private int id;
    private int searchCount;
    private String searchName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
