/*
 * Declares the home banner contract: one request with no arguments fetches the banner list. The
 * View has separate callbacks for the list, for an error message, and for completion, which
 * carries no data.
 */
package com.galsalia.zh_mall.mvp.contract.home;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.common.HomeBannerResult;

import io.reactivex.Observable;

import java.util.List;

public class HomeContract {
    public interface Model extends IModel {
        Observable<HttpResult<List<HomeBannerResult>>> getHomeBanner();
    }
    public interface View extends IView {
        void bannerSuccess(List<HomeBannerResult> banners);
        void error(String msg);
        void complete();
    }

    public interface Presenter {
        void getHomeBanner();
    }

}
