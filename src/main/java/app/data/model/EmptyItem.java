/*
 * Marker object with no data; its type alone picks the footer row binder.
 */
package app.data.model;

/**
 * 空数据模型
 */
public class EmptyItem {
    public EmptyItem(){

    }

}
