package unnamed;

import com.soltalix.yiluhui.base.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Asks WeChat for an auth code; the answer comes back to WXEntryActivity.onResp.
 */
public final class WxAuth {
    public static void request() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yiluhui_wx_login";
        App.getWxApi().sendReq(req);
    }
}
