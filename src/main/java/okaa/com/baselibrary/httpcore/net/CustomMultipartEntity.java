/*
 * Multipart body that reports upload progress. writeTo wraps the target stream, and every write
 * passes through to the real stream before the running byte count and the total are sent to the
 * listener, on whichever thread is writing the body. The listener must be non-null, since it is
 * called on every write without a check.
 */
package okaa.com.baselibrary.httpcore.net;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 带上传进度的 MultipartEntity：写出时把已写字节数报给 ProgressListener。
 */
public class CustomMultipartEntity extends MultipartEntity {

    private final ProgressListener listener;

    public CustomMultipartEntity(HttpMultipartMode mode, ProgressListener listener) {
        super(mode);
        this.listener = listener;
    }

    @Override
    public void writeTo(final OutputStream outstream) throws IOException {
        // The total is read once before writing starts, so every callback reports the same total.
        final long total = getContentLength();
        super.writeTo(new FilterOutputStream(outstream) {
            private long transferred = 0;

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // FilterOutputStream's own array write sends one byte at a time; overriding it
                // keeps writes in chunks and reports progress once per chunk. A chunk is counted
                // only after the real write returns.
                out.write(b, off, len);
                transferred += len;
                listener.transferred(total, transferred);
            }

            @Override
            public void write(int b) throws IOException {
                out.write(b);
                transferred++;
                listener.transferred(total, transferred);
            }
        });
    }

    public interface ProgressListener {
        /**
         * num counts the bytes written so far and totalNum is the content length taken before
         * writing; e.g. a 3000-byte body written in 1024-byte chunks reports 1024, 2048 and 3000.
         */
        void transferred(long totalNum, long num);
    }
}
