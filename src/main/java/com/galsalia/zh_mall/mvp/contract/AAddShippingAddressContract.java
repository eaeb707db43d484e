/*
 * Interfaces of the add and edit shipping address screen. The Presenter takes the same arguments
 * as the Model, whose three requests all return an untyped HttpResult.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

import java.util.Map;

public class AAddShippingAddressContract {

	/**
	 * Each callback tells that its request succeeded; none carries data.
	 */
	public interface View extends IView {
		void addAddress();

		void editAddress();

		void deleteAddress();
	}

	public interface Model extends IModel {
		/**
		 * The address travels as a key-to-value map, so the compiler does not check key names or
		 * value types.
		 */
		Observable<HttpResult> addAddress(Map<String, Object> address);

		Observable<HttpResult> editAddress(Map<String, Object> address);

		/**
		 * Deleting needs only the address id, a long like UserAddressResponse's id.
		 */
		Observable<HttpResult> deleteAddress(long id);
	}

	public interface Presenter {
		void addAddress(Map<String, Object> address);

		void editAddress(Map<String, Object> address);

		void deleteAddress(long id);
	}
}
