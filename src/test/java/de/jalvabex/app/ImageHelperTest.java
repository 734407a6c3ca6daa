/*
 * Encodes a 32-pixel-wide PNG resource as Base64 behind a PNG data URI header and expects
 * ImageHelper.decodeBase64ToBitmap to decode it despite that prefix; a null string gives null.
 */
package de.jalvabex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.InputStream;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHelperTest {

    @Test
    public void decodesADataUriAndGivesNullForNoText() throws Exception {
        try (InputStream png = getClass().getResourceAsStream("/widgetapi/bitcoin.png")) {
            String base64 = Base64.getEncoder().encodeToString(png.readAllBytes());
            assertEquals(32, ImageHelper.decodeBase64ToBitmap("data:image/png;base64," + base64).getWidth());
        }
        assertNull(ImageHelper.decodeBase64ToBitmap(null));
    }
}
