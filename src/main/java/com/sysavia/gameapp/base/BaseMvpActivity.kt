/*
 * Creates the subclass's presenter right after BaseActivity's onCreate; presenter stays null
 * before that.
 */
package com.sysavia.gameapp.base

import android.os.Bundle
import app.base.Marker

abstract class BaseMvpActivity<T : Marker> : BaseActivity() {
    var presenter: T? = null
        private set
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()

    }
    abstract fun createPresenter(): T

}
