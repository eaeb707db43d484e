/*
 * Marker type for BasePresenter's model parameter; it has no methods.
 */
package com.galsalia.go.common.mvp.model;

public interface IModel {
}
