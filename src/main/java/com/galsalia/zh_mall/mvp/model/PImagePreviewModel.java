/*
 * Empty model: the image preview contract's Model declares nothing to implement.
 */
package com.galsalia.zh_mall.mvp.model;

import com.galsalia.zh_mall.mvp.contract.PImagePreviewContract;

public class PImagePreviewModel implements PImagePreviewContract.Model {
}
