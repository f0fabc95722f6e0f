package com.pelvebex.wsyt.mvp.model.vo

/**
 * Common parent of the app's plain view objects (MineFunctionVO).
 */
abstract class AbstractVO
