/*
 * Declares the roles for a paged message list. The presenter's getMsg mirrors the model's, and the
 * view gets the list that the model's HttpResult wraps.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.UserMsgResponse;

import io.reactivex.Observable;

import java.util.List;

public class HMsgCenterContract {

	public interface View extends IView {
		void getMsgSuccess(List<UserMsgResponse> msgs);
	}

	public interface Model extends IModel {
		/**
		 * pageNum and pageSize are primitive ints, so both must always be given and neither can be
		 * null.
		 */
		Observable<HttpResult<List<UserMsgResponse>>> getMsg(int pageNum, int pageSize);
	}


	public interface Presenter {
		void getMsg(int pageNum, int pageSize);
	}
}
