/*
 * Pairs a drawable resource id with a text string for an empty-state row; both fields are public
 * and read through getters.
 */
package app.data.model;

/**
 * 状态空白页
 */
public class EmptyState {

    public int drawableRes;
    public String text;

    public EmptyState(){}

    public EmptyState(int drawableRes, String text){
        this.drawableRes = drawableRes;
        this.text = text;
    }

    public String getText(){
        return this.text;
    }

    public int getDrawableRes(){
        return this.drawableRes;
    }

}
