/*
 * String keys, each equal to its own name, for invite codes, invite and share URLs, an account id
 * and the web invite index.
 */
package e.q.a.i;

/**
 * Preference keys of the invite and share data.
 */
public class PrefKeys {
    public static final String INVITE_CODE = "INVITE_CODE";
    public static final String INVITE_URL = "INVITE_URL";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String APP_ACC_ID = "APP_ACC_ID";
    public static final String C_INVITE_URL = "C_INVITE_URL";
    public static final String WEB_URL_INVITE_INDEX = "WEB_URL_INVITE_INDEX";
}
