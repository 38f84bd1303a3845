/*
 * View type that adds nothing beyond BaseView and pairs with KtNullPresenter.
 */
package com.zalmetro.hcx.ktbase

import com.zalmetro.hcx.base.BaseView

interface KtNullView : BaseView
