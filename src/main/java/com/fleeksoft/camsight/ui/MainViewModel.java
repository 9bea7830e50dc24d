/*
 * Converts a typed amount by a fixed rate and exposes the result as LiveData for observers.
 */
package com.fleeksoft.camsight.ui;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

public class MainViewModel extends ViewModel {

    private MutableLiveData<Float> result;
    private static final Float usd_to_eu_rate = 0.70F;

    private String dollarText;

    public MainViewModel() {
        this.dollarText = "";
        result = new MutableLiveData<>();
    }

    /**
     * Parses the text with Float.valueOf and multiplies by 0.70, so "10" gives 7.0; text that is
     * not a number throws NumberFormatException.
     */
    private void setAmount(String amount) {
        this.dollarText = amount;
        result.setValue(Float.valueOf(dollarText) * usd_to_eu_rate);
    }

    public MutableLiveData<Float> getResult() {
        return result;
    }
}
