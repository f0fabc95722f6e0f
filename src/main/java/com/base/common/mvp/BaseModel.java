package com.base.common.mvp;

/**
 * Model 基类.
 */
public class BaseModel implements IModel {
}
