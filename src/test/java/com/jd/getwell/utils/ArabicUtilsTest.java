package com.jd.getwell.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Numbers as the English prompts speak them. */
public class ArabicUtilsTest {

    @Test
    public void englishNumbersAreSpokenWhateverTheDevicesDecimalSign() {
        Locale given = Locale.getDefault();
        // a German device speaks English prompts, and writes 3.5 as "3,5"
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(" three  point  five ", ArabicUtils.arabicToEnOrCnByFloat(3.5f));
            assertEquals(" three  thousand ", ArabicUtils.arabicToEnOrCnByFloat(3000f));
            // past ten thousand the digits are read, rounded to one decimal
            assertEquals("12345.6", ArabicUtils.arabicToEnOrCnByFloat(12345.64f));
        } finally {
            Locale.setDefault(given);
        }
    }
}
