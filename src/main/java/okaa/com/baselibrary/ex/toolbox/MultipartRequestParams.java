/*
 * Collects text fields and files under form field names and turns them into one multipart request
 * body. put fills two insertion-ordered maps, and getEntity reads them, writing all text parts
 * first and then all file parts, each group in the order its keys were first put. Putting the same
 * key again replaces the earlier value without changing its position.
 */
package okaa.com.baselibrary.ex.toolbox;

import org.apache.http.HttpEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.File;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 表单参数（文本与文件），生成 multipart 请求体。
 */
public class MultipartRequestParams {
    private final Map<String, String> urlParams = new LinkedHashMap<>();
    private final Map<String, File> fileParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParams.put(key, value);
    }

    public void put(String key, File file) {
        fileParams.put(key, file);
    }

    public HttpEntity getEntity() {
        MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
        try {
            for (Map.Entry<String, String> e : urlParams.entrySet()) {
                // Every text part is encoded as UTF-8, so non-ASCII values such as Chinese text
                // keep their characters.
                entity.addPart(e.getKey(), new StringBody(e.getValue(), Charset.forName("utf-8")));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // StringBody's constructor declares this checked exception, so it is rethrown
            // unchecked and getEntity needs no throws clause.
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, File> e : fileParams.entrySet()) {
            // Every file goes out with the generic binary content type, whatever its extension.
            entity.addPart(e.getKey(), new FileBody(e.getValue(), "application/octet-stream"));
        }
        return entity;
    }

    @Override
    public String toString() {
        // Both maps are printed back to back, e.g. "{name=a}{avatar=/sdcard/a.png}".
        return urlParams.toString() + fileParams.toString();
    }
}
