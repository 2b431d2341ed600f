/*
 * Plain holder for a label, an icon resource id and a fragment class name, filled by the
 * multi-argument constructor or set directly through the public fields.
 */
package app.data.model;

public class AudioInfo {
    public String label;
    public int iconRes;
    public String fragmentClassName;

    public AudioInfo(){}

    public AudioInfo(String label, int iconRes, String fragmentClassName, boolean flag){
        this.label = label;
        this.iconRes = iconRes;
        this.fragmentClassName = fragmentClassName;
    }

    public String getFragmentClassName(){
        return fragmentClassName;
    }

    public int getIconRes(){
        return iconRes;
    }

    public String getLabel(){
        return label;
    }
}
