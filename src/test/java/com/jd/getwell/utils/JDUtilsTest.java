/*
 * Checks the string createPBKDF2Pwd builds. It has three colon-separated parts: the first is the
 * count 1000 and the other two are 48 characters each. CryptoUtil.validatePassword accepts it for
 * the same password and rejects it for one that differs by a single character.
 */
package com.jd.getwell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jd.getwell.networks.utils.CryptoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password form sent at log-in and sign-up. */
@RunWith(RobolectricTestRunner.class)
public class JDUtilsTest {

    @Test
    public void passwordIsSentAsSaltedPbkdf2HashThatVerifies() throws Exception {
        String sent = JDUtils.createPBKDF2Pwd("secret12");
        String[] parts = sent.split(":");
        assertEquals(3, parts.length);
        assertEquals("1000", parts[0]);
        assertEquals(48, parts[1].length());
        assertEquals(48, parts[2].length());
        assertTrue(CryptoUtil.validatePassword("secret12", sent));
        assertFalse(CryptoUtil.validatePassword("secret13", sent));
        // Two calls with the same password give different strings, so each result carries fresh
        // randomness.
        assertNotEquals(sent, JDUtils.createPBKDF2Pwd("secret12"));
    }
}
