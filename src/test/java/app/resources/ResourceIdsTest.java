/*
 * Checks that ATTRS_25 at index ATTRS_25_INDEX_29 holds the expected resource value.
 */
package app.resources;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResourceIdsTest {
    @Test
    public void indexReadsItsEntry() {
        assertEquals(2130968734, ResourceIds.ATTRS_25[ResourceIds.ATTRS_25_INDEX_29]);
    }
}
