package com.zalmetro.hcx.ui.evaluation_form.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmetro.hcx.model.OriginalContributionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one EB-1A form tab, kept in the activity's scope; same shape as VisaHistoryDataModel.
 * Java, because its caller reads the list through getCareerPortfolioData().
 */
public class OriginalContributionDataModel extends ViewModel {

    private final MutableLiveData<List<OriginalContributionModel>> careerPortfolioData = new MutableLiveData<>();

    public OriginalContributionDataModel() {
        careerPortfolioData.setValue(new ArrayList<OriginalContributionModel>());
    }

    public MutableLiveData<List<OriginalContributionModel>> getCareerPortfolioData() {
        return careerPortfolioData;
    }

    public void setData(List<OriginalContributionModel> data) {
        careerPortfolioData.setValue(new ArrayList<>(data));
    }

    public void addItem(OriginalContributionModel item) {
        List<OriginalContributionModel> list = careerPortfolioData.getValue();
        if (list != null) {
            list.add(item);
        }
        // Reassigned so observers are told.
        careerPortfolioData.setValue(list);
    }

    public void updateItem(int position, OriginalContributionModel item) {
        List<OriginalContributionModel> list = careerPortfolioData.getValue();
        if (list != null) {
            list.set(position, item);
        }
        careerPortfolioData.setValue(list);
    }
}
