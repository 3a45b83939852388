package com.selririo.utility;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Checks a form field. A field that fails gets its error set and the check returns false.
 */
public class Validation {

    /**
     * A required field must not be blank; errMsg is the error shown on it.
     */
    public boolean isValid(EditText editText, String errMsg, boolean required) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (required && text.length() == 0) {
            editText.setError(errMsg);
            return false;
        }
        return true;
    }

    public boolean isEmailAddress(EditText editText, boolean required) {
        if (!isValid(editText, "Required", required)) {
            return false;
        }
        String text = editText.getText().toString().trim();
        if (text.length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
            editText.setError("Invalid Email");
            return false;
        }
        return true;
    }

    /**
     * A phone number is 10 digits.
     */
    public boolean isPhoneNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        editText.setError(null);
        if (!text.matches("\\d{10}")) {
            editText.setError("Invalid Mobile Number");
            return false;
        }
        return true;
    }
}
