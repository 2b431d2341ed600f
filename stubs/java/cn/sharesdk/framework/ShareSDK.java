/** Stand-in for MobSDK / ShareSDK (not served): only what this app calls. Plain: no share service, no network. */
package cn.sharesdk.framework;

public class ShareSDK {

    /** The platform of that name ("Wechat", "WechatMoments", "QQ", "QZone" ...). */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
