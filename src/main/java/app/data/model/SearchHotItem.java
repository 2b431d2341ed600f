/*
 * Holds one keyword string, which HotSearchBinder splits on semicolons into chips.
 */
package app.data.model;

public class SearchHotItem {

    public String keyword;

    public SearchHotItem(String keyword){
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
