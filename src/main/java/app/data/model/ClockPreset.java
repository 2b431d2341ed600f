/*
 * Holds one sleep-timer choice, the title shown and its countdown in seconds. Both fields are
 * public, so direct access and the getters give the same values.
 */
package app.data.model;

/**
 * 定时关闭 item：显示的标题和倒计时秒数（0 表示不定时）
 */
public class ClockPreset {
    public String title;
    public int seconds;

    public ClockPreset(String title, int seconds) {
        this.title = title;
        this.seconds = seconds;
    }

    public String getTitle() {
        return title;
    }

    public int getSeconds() {
        return seconds;
    }
}
