/*
 * Declares a paged help-center list contract: each request names a page and a page size, and the
 * View gets back only that page's list.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.HelpCenterListResponse;

import io.reactivex.Observable;

import java.util.List;

public class SHelpCenterContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<HelpCenterListResponse>>> getHelpCenterList(int page, int pageSize);
    }
    public interface View extends IView {
        /**
         * No page number comes back with the list, so the caller must track which page it asked
         * for, for example to append or to replace.
         */
        void getHelpCenterListSuccess(List<HelpCenterListResponse> result);
    }

    public interface Presenter {
        void getHelpCenterList(int page, int pageSize);
    }
}
