/*
 * Checks that a new ZLDMServiceImpl reports version number 34 through getVersion.
 */
package com.milerio;

import static org.junit.Assert.assertEquals;

import com.milerio.service.impl.ZLDMServiceImpl;
import org.junit.Test;

public class VersionTest {
    @Test
    public void reportsVersion34() {
        assertEquals(34, new ZLDMServiceImpl().getVersion());
    }
}
