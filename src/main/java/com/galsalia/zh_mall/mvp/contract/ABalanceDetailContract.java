package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

/**
 * The record screen shows the entry it is given and requests nothing.
 */
public class ABalanceDetailContract {

	public interface View extends IView {
	}

	public interface Model extends IModel {
	}

	public interface Presenter {
	}
}
