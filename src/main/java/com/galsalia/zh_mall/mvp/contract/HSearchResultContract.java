/*
 * Declares empty view, model and presenter roles for the search result screen, adding nothing to
 * IView or IModel.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;

public class HSearchResultContract {

	public interface View extends IView {
	}

	public interface Model extends IModel {
	}


	public interface Presenter {
	}
}
