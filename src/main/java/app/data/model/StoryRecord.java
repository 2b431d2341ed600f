/*
 * Holds one row's label, value text, on/off state and row type. Only value and checked have
 * mutators, so callers change a row in place.
 */
package app.data.model;

public class StoryRecord {
    public String label;
    public String value;
    public boolean checked;
    /**
     * Which widget the row shows: 100 the text value, 200 the avatar image, 300 the switch.
     */
    public int rowType;

    public StoryRecord(){

    }

    public StoryRecord(String label, String value, boolean checked, int rowType){
        this.label = label;
        this.value = value;
        this.checked = checked;
        this.rowType = rowType;
    }

    public String getLabel(){
        return this.label;
    }

    public void setValue(String value){
        this.value = value;
    }

    public int getRowType(){
        return this.rowType;
    }

    public String getValue(){
        return this.value;
    }

    public boolean isChecked(){
        return this.checked;
    }

    /**
     * Flips the stored state, so two calls restore the original value. Nothing is notified, so the
     * owning list must redraw the row itself.
     */
    public void toggleChecked(){
        this.checked = !this.checked;
    }
}
