/*
 * Declares the roles for the "me" page, which loads the user's info. The view gets the unwrapped
 * UserInfoResult, plus a complete call that matches no model method.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.user.UserInfoResult;

import io.reactivex.Observable;

/**
 * description: 我的合约(我的)
 */
public class MMeContract {

	public interface View extends IView {
		void getUserMyInfoSuccess(UserInfoResult userInfo);

		void complete();
	}

	public interface Model extends IModel {
		/**
		 * Has the same call shape as getUserMyInfo in the withdrawal and payment contracts.
		 */
		Observable<HttpResult<UserInfoResult>> getUserMyInfo();
	}


	public interface Presenter {
		void getUserMyInfo();
	}
}
