/*
 * Holds a function name and an optional description, which stays null under the one-argument
 * constructor.
 */
package com.pelvebex.wsyt.mvp.model.vo

class MineFunctionVO : AbstractVO{

    var funName : String
    var describe : String? = null

    constructor(funName: String){
        this.funName=funName
    }

    constructor(funName: String,describe : String?){
        this.funName=funName
        this.describe=describe
    }
}
