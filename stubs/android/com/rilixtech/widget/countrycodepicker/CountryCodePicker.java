package com.rilixtech.widget.countrycodepicker;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the CountryCodePicker library, which no registry here serves. It is a plain
 * field for the country's phone code, starting at India's 91, and hands back the digits it holds.
 */
public class CountryCodePicker extends AppCompatEditText {

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setText("91");
    }

    /**
     * @return the phone code's digits without the plus sign, e.g. "91"
     */
    public String getSelectedCountryCode() {
        return getText().toString().replaceAll("\\D", "");
    }
}
