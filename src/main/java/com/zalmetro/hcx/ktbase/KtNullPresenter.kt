/*
 * Presenter with no requests of its own, bound to KtNullView; the view may be null.
 */
package com.zalmetro.hcx.ktbase

import com.zalmetro.hcx.base.BasePresenter

class KtNullPresenter(baseView: KtNullView?) : BasePresenter<KtNullView>(baseView)
