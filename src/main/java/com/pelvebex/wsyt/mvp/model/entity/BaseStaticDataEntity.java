package com.pelvebex.wsyt.mvp.model.entity;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 静态数据父类
 * </pre>
 */
public class BaseStaticDataEntity implements Serializable {
}
