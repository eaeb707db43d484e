package com.galsalia.zh_mall.mvp.model;

import com.galsalia.zh_mall.mvp.contract.ABalanceDetailContract;

/**
 * Empty implementation of the contract's Model, so it declares no requests.
 */
public class ABalanceDetailModel implements ABalanceDetailContract.Model {
}
