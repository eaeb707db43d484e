package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.CategoryResponse;

import io.reactivex.Observable;

import java.util.List;

public class MCategoryContract {

	public interface View extends IView {
		/**
		 * Top-level and child categories come back through separate callbacks.
		 */
		void getCategoryResult(List<CategoryResponse> categories);

		/**
		 * index is returned so the view knows which parent the children belong to.
		 */
		void getChildCategoryResult(List<CategoryResponse> categories, int index);
	}

	public interface Model extends IModel {
		Observable<HttpResult<List<CategoryResponse>>> getCategoryResult();

		Observable<HttpResult<List<CategoryResponse>>> getChildCategoryResult(int parentId);
	}


	public interface Presenter {
		void getCategoryResult();

		/**
		 * Only parentId goes to the model; index comes back to the view with the children.
		 */
		void getChildCategoryResult(int parentId, int index);
	}
}
