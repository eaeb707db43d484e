package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.view.IView;

/**
 * The nickname screen saves through the user info edit; the screen passes the nickname third.
 */
public class AModifyNicknameContract {
    public interface View extends IView {
        void editUserInfoSuccess();
    }

    public interface Presenter {
        void editUserInfo(String fileName, String genderCode, String nickName, String birthday);
    }
}
