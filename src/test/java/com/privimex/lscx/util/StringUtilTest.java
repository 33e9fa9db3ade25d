/*
 * Checks two StringUtil helpers: isNotEmpty on objects, where null and an empty list are false,
 * and removeString, which drops the given text and returns input without it unchanged.
 */
package com.privimex.lscx.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void isNotEmptyHoldsForContentOnly() {
        // The casts to Object select the Object form of isNotEmpty instead of any typed overload.
        assertTrue(StringUtil.isNotEmpty((Object) Collections.singletonList("北京")));
        assertFalse(StringUtil.isNotEmpty((Object) new ArrayList<String>()));
        assertFalse(StringUtil.isNotEmpty((Object) null));
    }

    @Test
    public void stringRemoveTakesTheKeyOut() {
        assertEquals("北京南站", StringUtil.removeString("北京南站(高铁)", "(高铁)"));
        assertEquals("北京南站", StringUtil.removeString("北京南站", "(高铁)"));
    }
}
