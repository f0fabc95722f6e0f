package com.base.common.mvp;

/**
 * MVP 中 Model 层的标记接口.
 */
public interface IModel {
}
