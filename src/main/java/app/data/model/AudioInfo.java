package app.data.model;

public class AudioInfo {
    public String id;
    public int duration;
    public String title;

    public AudioInfo(){}

    /**
     * The flag argument is accepted but never stored.
     */
    public AudioInfo(String id, int duration, String title, boolean flag){
        this.id = id;
        this.duration = duration;
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public int getDuration(){
        return duration;
    }

    public String getId(){
        return id;
    }
}
