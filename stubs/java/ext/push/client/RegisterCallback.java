package ext.push.client;

/** Stand-in for the Umeng push client's registration callback (IUmengRegisterCallback). */
public interface RegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
