/*
 * Turns a base64 image string, with or without a data-URI prefix, into a Bitmap, and returns null
 * when it cannot.
 */
package de.jalvabex.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

public class ImageHelper {

    private static final String TAG = "ImageHelper";
    public static Bitmap decodeBase64ToBitmap(String stringImage){
        try {
            // Keeps only the text after the comma, dropping a prefix such as
            // "data:image/png;base64,". Null input throws here and ends in the null return.
            if (stringImage.contains(","))
                stringImage = stringImage.split(",")[1];

            byte[] decodedString = Base64.decode(stringImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        } catch (Exception e) {
            Log.e(TAG, "decodeBase64ToBitmap:  failed to parse Image");
        }

        return null;
    }
}
