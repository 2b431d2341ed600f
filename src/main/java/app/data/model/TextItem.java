/*
 * Wraps one name string for a text-only list row.
 */
package app.data.model;

/**
 * 纯文本 item
 */
public class TextItem {
    public String name;

    public TextItem(String name){
        this.name = name;
    }

    public String getName(){
        return this.name;
    }
}
