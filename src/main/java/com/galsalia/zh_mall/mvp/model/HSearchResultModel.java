package com.galsalia.zh_mall.mvp.model;

import com.galsalia.zh_mall.mvp.contract.HSearchResultContract;

/**
 * Empty implementation of the contract's Model, so it declares no requests.
 */
public class HSearchResultModel implements HSearchResultContract.Model {
}
