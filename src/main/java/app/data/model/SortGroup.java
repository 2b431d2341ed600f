/*
 * Holds the single label text that SortGroupBinder shows for one category row.
 */
package app.data.model;

public class SortGroup {
    public String label;

    public SortGroup(String label){
        this.label = label;
    }

    public String getLabel(){
        return this.label;
    }
}
