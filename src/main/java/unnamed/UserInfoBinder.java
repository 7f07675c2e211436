/*
 * Fills the user info rows with the labelled nickname, mobile and user number. A null field prints
 * as "null" through %s.
 */
package unnamed;

import com.soltalix.yiluhui.bean.UserBean;

public final class UserInfoBinder {

    public static void bind(UserInfoBinding infoBinding, UserBean user) {
        infoBinding.tvNickname.setText(String.format("昵称：%s", user.getNickname()));
        infoBinding.tvMobile.setText(String.format("手机号：%s", user.getMobile()));
        infoBinding.tvUserNo.setText(String.format("用户编号：%s", user.getUserNo()));
    }
}
