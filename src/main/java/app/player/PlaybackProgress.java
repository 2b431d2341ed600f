/*
 * Adds the current position and duration, both raw and as mm:ss text, to the names from
 * NowPlaying. PlayerManager fills one shared instance on each progress tick and publishes it
 * again.
 */
package app.player;

public class PlaybackProgress extends NowPlaying {
    public int position;
    public int duration;
    public String positionText;
    public String durationText;

    /**
     * The texts start from the arguments, e.g. "00:00"; the raw numbers stay 0 until the first
     * progress tick.
     */
    public PlaybackProgress(String positionText, String durationText) {
        this.positionText = positionText;
        this.durationText = durationText;
    }

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationText(String durationText) {
        this.durationText = durationText;
    }

    public void setPositionText(String positionText) {
        this.positionText = positionText;
    }

    public String getDurationText() {
        return durationText;
    }

    public String getPositionText() {
        return positionText;
    }
}
