/*
 * Helpers for cached byte data: a text header holding a creation time and a lifetime marks expiry,
 * plus conversions between Drawable, Bitmap and PNG bytes. buildTimestampKey writes that header
 * and isExpired reads it back. isValidHeader, findSpaceIndex and copyBytes locate its parts.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public final class CacheFormatUtil {
    // Header format: 13-digit creation time in ms, '-', lifetime in seconds, ' '
    public static boolean isExpired(byte[] cacheBytes) {
        String[] headerParts = null;
        if (isValidHeader(cacheBytes)) {
            // Bytes 0 to 12 hold the time; bytes from 14 up to the first space hold the lifetime.
            headerParts = new String[]{new String(copyBytes(cacheBytes, 0, 13)), new String(copyBytes(cacheBytes, 14, findSpaceIndex(cacheBytes)))};
        }
        if (headerParts != null && headerParts.length == 2) {
            String timestamp = headerParts[0];
            while (timestamp.startsWith("0")) {
                timestamp = timestamp.substring(1, timestamp.length());
            }
            long createTime = Long.valueOf(timestamp);
            long ttl = Long.valueOf(headerParts[1]);
            // Expired once now passes creation plus lifetime converted to ms. For example,
            // creation 1000000000000 with lifetime 60 expires after 1000000060000. Data without a
            // valid header counts as not expired.
            if (System.currentTimeMillis() > (ttl * 1000) + createTime) {
                return true;
            }
        }
        return false;
    }

    public static boolean isValidHeader(byte[] bytes) {
        // Requires more than 15 bytes, a '-' at index 13, and the first space after index 14, so
        // at least one lifetime digit.
        if (bytes == null || bytes.length <= 15 || bytes[13] != '-' || findSpaceIndex(bytes) <= 14) {
            return false;
        } else {
            return true;
        }
    }

    public static int findSpaceIndex(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == ' ') {
                return i;
            }
        }
        return -1;
    }

    public static byte[] copyBytes(byte[] u, int from, int to) {
        int newLen = to - from;
        if (newLen < 0) {
            throw new IllegalArgumentException(from + " > " + to);
        }
        byte[] b = new byte[newLen];
        // Copies only the bytes that exist past from, and the rest of the result stays zero.
        // Throws when from is greater than to.
        System.arraycopy(u, from, b, 0, Math.min(u.length - from, newLen));
        return b;
    }

    public static String buildTimestampKey(int ttl) {
        String time = System.currentTimeMillis() + "";
        // Pads the millisecond time to 13 digits so the '-' falls at index 13, where isValidHeader
        // expects it.
        while (time.length() < 13) {
            time = "0" + time;
        }
        return time + "-" + ttl + " ";
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Keeps alpha only for drawables that are not opaque; opaque ones use the smaller RGB_565.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        // Empty input gives null; data BitmapFactory cannot decode also yields null.
        if (bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
