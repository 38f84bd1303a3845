/*
 * Keeps a list of VisaHistoryModel items in LiveData, starting as an empty list. setData swaps in
 * a copy of the given list, while addItem and updateItem change the held list in place.
 */
package com.zalmetro.hcx.ui.evaluation_form.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmetro.hcx.model.VisaHistoryModel

class VisaHistoryDataModel: ViewModel() {

    // 数据模型（LiveData）：封装列表数据
    val careerPortfolioData = MutableLiveData<MutableList<VisaHistoryModel>>()


    init {
        careerPortfolioData.value = mutableListOf()
    }
    // 模型操作：更新数据
    fun setData(data: List<VisaHistoryModel>) {
        careerPortfolioData.value = data.toMutableList()
    }

    fun addItem(item: VisaHistoryModel) {
        careerPortfolioData.value?.add(item)
        // Reassigning the same list is what notifies observers, because changing the list in place
        // does not.
        careerPortfolioData.value = careerPortfolioData.value // 触发LiveData更新
    }
    fun updateItem(position: Int, item: VisaHistoryModel) {
        careerPortfolioData.value?.set(position, item)
        careerPortfolioData.value = careerPortfolioData.value // 触发LiveData更新
    }

}
