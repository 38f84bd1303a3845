package com.zalmetro.hcx.ui.evaluation_form.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmetro.hcx.model.MediaInterviewsModel

/**
 * Rows of one EB-1A form tab, kept in the activity's scope; same shape as VisaHistoryDataModel.
 */
class MediaInterviewsDataModel: ViewModel() {

    val careerPortfolioData = MutableLiveData<MutableList<MediaInterviewsModel>>()

    init {
        careerPortfolioData.value = mutableListOf()
    }

    fun setData(data: List<MediaInterviewsModel>) {
        careerPortfolioData.value = data.toMutableList()
    }

    fun addItem(item: MediaInterviewsModel) {
        careerPortfolioData.value?.add(item)
        // Reassigned so observers are told.
        careerPortfolioData.value = careerPortfolioData.value
    }

    fun updateItem(position: Int, item: MediaInterviewsModel) {
        careerPortfolioData.value?.set(position, item)
        careerPortfolioData.value = careerPortfolioData.value
    }
}
