/*
 * Interfaces of the shipping address list. One unpaged request returns every address as
 * UserAddressResponse, which is Parcelable and so can be put in an Intent.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.response.UserAddressResponse;

import io.reactivex.Observable;

import java.util.List;

public class AShippingAddressContract {

    public interface View extends IView {
        /**
         * The user's addresses, the default first.
         */
        void getAddressListSuccess(List<UserAddressResponse> addresses);
    }

    public interface Model extends IModel {
        /**
         * There is no paging or filter parameter, so the whole list arrives in one reply.
         */
        Observable<HttpResult<List<UserAddressResponse>>> getAddressList();
    }

    public interface Presenter {
        void getAddressList();
    }
}
