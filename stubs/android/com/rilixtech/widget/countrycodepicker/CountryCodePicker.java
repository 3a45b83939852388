package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for the CountryCodePicker library, which no registry here serves. It shows the
 * selected country's phone code (India, +91, as the app dials) and hands it back.
 */
public class CountryCodePicker extends AppCompatTextView {

    private String selectedCountryCode = "91";

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + selectedCountryCode);
        setPadding(8, 8, 8, 8);
    }

    /**
     * @return the selected country's phone code without the plus sign, e.g. "91"
     */
    public String getSelectedCountryCode() {
        return selectedCountryCode;
    }
}
