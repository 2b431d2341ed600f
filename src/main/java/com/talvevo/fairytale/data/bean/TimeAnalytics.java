/*
 * Plain holder for one page visit's start time, the page's name and a separate user-set name, with
 * getters and setters.
 */
package com.talvevo.fairytale.data.bean;

//页面停留时长实体类
public class TimeAnalytics {

    /**
     * 页面开始时间
     */
    public long mStartTime;

    /**
     * 页面名字
     */
    public String pageName;

    /**
     * 用户设置页面名字
     */
    public String name;

    public TimeAnalytics() {
    }

    /**
     * The start-time accessors are named getStartTime and setStartTime although the field is
     * mStartTime; the value is stored as given, with no conversion.
     */
    public TimeAnalytics(long mStartTime, String pageName, String name) {
        this.mStartTime = mStartTime;
        this.pageName = pageName;
        this.name = name;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
