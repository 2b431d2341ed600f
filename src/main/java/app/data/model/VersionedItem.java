/*
 * Carries a group number, a key, a label and an optional upper and lower age, all public with
 * matching getters. The constructor stores the values as given and checks none of them.
 */
package app.data.model;

public class VersionedItem {

    /**
     * group is a primitive int, so an instance from the no-argument constructor has group 0 while
     * both ages stay null.
     */
    public int group;
    public String key;
    public String label;
    /**
     * highAge and lowAge are boxed, so either may be null; unboxing a null one throws.
     */
    public Integer highAge;
    public Integer lowAge;

    public VersionedItem(){
    }

    public VersionedItem(int group, String key, String label, Integer highAge, Integer lowAge){
        this.group = group;
        this.key = key;
        this.label = label;
        this.highAge = highAge;
        this.lowAge = lowAge;
    }

    public String getKey(){
        return this.key;
    }

    public String getLabel(){
        return this.label;
    }

    public Integer getHighAge(){
        return this.highAge;
    }

    public Integer getLowAge(){
        return this.lowAge;
    }

    public int getGroup(){
        return this.group;
    }
}
