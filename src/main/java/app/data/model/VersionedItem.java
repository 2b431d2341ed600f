package app.data.model;

public class VersionedItem {

    public int id;
    public String name;
    public String coverUrl;
    /**
     * minVersion and maxVersion are boxed, so either may be null; unboxing a null one throws.
     */
    public Integer minVersion;
    public Integer maxVersion;

    public VersionedItem(){
    }

    /**
     * The constructor stores all five values as given, with no checks.
     */
    public VersionedItem(int id, String name, String coverUrl, Integer minVersion, Integer maxVersion){
        this.id = id;
        this.name = name;
        this.coverUrl = coverUrl;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
    }

    public String getName(){
        return this.name;
    }

    public String getCoverUrl(){
        return this.coverUrl;
    }

    public Integer getMinVersion(){
        return this.minVersion;
    }

    public Integer getMaxVersion(){
        return this.maxVersion;
    }

    public int getId(){
        return this.id;
    }
}
