/*
 * Interfaces of the add-bank-card screen. The Presenter mirrors the Model's two requests with the
 * same parameters, and the View has one success callback for each.
 */
package com.galsalia.zh_mall.mvp.contract;

import com.galsalia.go.common.mvp.model.IModel;
import com.galsalia.go.common.mvp.view.IView;
import com.galsalia.go.common.net.HttpResult;

import io.reactivex.Observable;

public class AAddBankCardContract {

	public interface View extends IView {
		void addBankSuccess();

		void sendCodeSuccess();
	}

	public interface Model extends IModel {
		/**
		 * Both Model calls return an untyped HttpResult, so success brings no data back.
		 */
		Observable<HttpResult> sendCode(String type, String phone);

		Observable<HttpResult> addBank(String bankName, String cardNum, String holder, String childBankName, String phone, String code);
	}

	public interface Presenter {
		void sendCode(String type, String phone);

		void addBank(String bankName, String cardNum, String holder, String childBankName, String phone, String code);
	}
}
