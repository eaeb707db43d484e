/*
 * Interfaces of the balance screen. It requests the full UserInfoResult summary, balance included,
 * rather than a balance alone.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.user.UserInfoResult;

import io.reactivex.Observable;

public class ABalanceContract {

	public interface View extends IView {
		void getUserMyInfoSuccess(UserInfoResult result);

		/**
		 * complete carries no data and is separate from the success callback.
		 */
		void complete();
	}

	public interface Model extends IModel {
		Observable<HttpResult<UserInfoResult>> getUserMyInfo();
	}

	public interface Presenter {
		void getUserMyInfo();
	}
}
