package com.zalmetro.hcx.ui.evaluation_form.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmetro.hcx.model.RecommendationLetterModel

/**
 * Rows of one EB-1A form tab, kept in the activity's scope; same shape as VisaHistoryDataModel.
 */
class RecommendationLetterDataModel: ViewModel() {

    val careerPortfolioData = MutableLiveData<MutableList<RecommendationLetterModel>>()

    init {
        careerPortfolioData.value = mutableListOf()
    }

    fun setData(data: List<RecommendationLetterModel>) {
        careerPortfolioData.value = data.toMutableList()
    }

    fun addItem(item: RecommendationLetterModel) {
        careerPortfolioData.value?.add(item)
        // Reassigned so observers are told.
        careerPortfolioData.value = careerPortfolioData.value
    }

    fun updateItem(position: Int, item: RecommendationLetterModel) {
        careerPortfolioData.value?.set(position, item)
        careerPortfolioData.value = careerPortfolioData.value
    }
}
