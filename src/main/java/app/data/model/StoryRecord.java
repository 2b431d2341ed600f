package app.data.model;

public class StoryRecord {
    public String id;
    public String name;
    public boolean checked;
    /**
     * Position is set only in the constructor; getPosition does not track later list moves.
     */
    public int position;

    public StoryRecord(){

    }

    public StoryRecord(String id, String name, boolean checked, int position){
        this.id = id;
        this.name = name;
        this.checked = checked;
        this.position = position;
    }

    public String getId(){
        return this.id;
    }

    public void setName(String name){
        this.name = name;
    }

    public int getPosition(){
        return this.position;
    }

    public String getName(){
        return this.name;
    }

    public boolean isChecked(){
        return this.checked;
    }

    /**
     * Flips the selection state in place; callers must refresh the view afterwards.
     */
    public void toggleChecked(){
        this.checked = !this.checked;
    }
}
