package com.zalmetro.hcx.ui.evaluation_form.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmetro.hcx.model.BusinessSuccessModel

/**
 * Rows of one EB-1A form tab, kept in the activity's scope; same shape as VisaHistoryDataModel.
 */
class BusinessSuccessDataModel: ViewModel() {

    val careerPortfolioData = MutableLiveData<MutableList<BusinessSuccessModel>>()

    init {
        careerPortfolioData.value = mutableListOf()
    }

    fun setData(data: List<BusinessSuccessModel>) {
        careerPortfolioData.value = data.toMutableList()
    }

    fun addItem(item: BusinessSuccessModel) {
        careerPortfolioData.value?.add(item)
        // Reassigned so observers are told.
        careerPortfolioData.value = careerPortfolioData.value
    }

    fun updateItem(position: Int, item: BusinessSuccessModel) {
        careerPortfolioData.value?.set(position, item)
        careerPortfolioData.value = careerPortfolioData.value
    }
}
