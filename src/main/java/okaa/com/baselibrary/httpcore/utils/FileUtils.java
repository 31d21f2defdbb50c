/*
 * Closes any Closeable quietly: null is ignored and an IOException from close is printed rather
 * than thrown, so it can be called from a finally block.
 */
package okaa.com.baselibrary.httpcore.utils;

import java.io.Closeable;
import java.io.IOException;

public class FileUtils {

    public static void closeStream(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
