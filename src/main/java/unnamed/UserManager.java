/*
 * Reads and writes each value straight through the preferences on every call, with no cache
 * besides the singleton itself. clear drops only the session keys, so the guide and image-code
 * flags survive a logout.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.soltalix.yiluhui.base.App;
import com.soltalix.yiluhui.bean.UserBean;

/**
 * The signed-in session and a few app flags, kept in the "user" SharedPreferences.
 */
public final class UserManager {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_USER = "user";
    private static final String KEY_GUIDE = "guideFinished";
    private static final String KEY_IMAGE_CODE = "imageCodeRequired";
    private static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // Fetched from the App context on each call, so App.getAppContext must already be set
        // before any use.
        return App.getAppContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    public String getUserId() {
        return prefs().getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        prefs().edit().putString(KEY_USER_ID, userId).apply();
    }

    public UserBean getUserInfo() {
        String json = prefs().getString(KEY_USER, "");
        UserBean user = TextUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, UserBean.class);
        // An empty store skips parsing, and a null parse result is replaced as well, so callers
        // get an empty UserBean rather than null.
        return user == null ? new UserBean() : user;
    }

    public void setUserInfo(String json) {
        // The string is stored as given and parsed only when read back.
        prefs().edit().putString(KEY_USER, json).apply();
    }

    public String getNickname() {
        // Each call here re-reads and re-parses the stored JSON.
        return getUserInfo().getNickname();
    }

    public String getMobile() {
        return getUserInfo().getMobile();
    }

    public boolean isGuideFinished() {
        return prefs().getBoolean(KEY_GUIDE, false);
    }

    public void setIntroduceShown() {
        // Sets the same key that isGuideFinished reads.
        prefs().edit().putBoolean(KEY_GUIDE, true).apply();
    }

    public boolean isImageCodeRequired() {
        return prefs().getBoolean(KEY_IMAGE_CODE, false);
    }

    public void setImageCodeRequired(boolean required) {
        prefs().edit().putBoolean(KEY_IMAGE_CODE, required).apply();
    }

    public void logout() {
        clear();
    }

    public void clear() {
        // apply writes to disk asynchronously, but reads see the change at once.
        prefs().edit().remove(KEY_TOKEN).remove(KEY_USER_ID).remove(KEY_USER).apply();
    }
}
