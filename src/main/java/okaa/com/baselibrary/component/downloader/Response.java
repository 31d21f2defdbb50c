/*
 * Plain holder for a download result's body bytes, status code and headers, filled through the
 * setters and read through the getters of IResponse.
 */
package okaa.com.baselibrary.component.downloader;

import java.util.Map;

public class Response implements IResponse {
    private byte[] bytes;
    private int responseCode;
    private Map<String, String> headerFields;

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public int getResponseCode() {
        return responseCode;
    }

    @Override
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String getHeaderField(String name) {
        // Returns null when no headers were set or the name is absent; the lookup uses the map's
        // own get.
        return headerFields == null ? null : headerFields.get(name);
    }

    @Override
    public void setHeaderFields(Map<String, String> headerFields) {
        this.headerFields = headerFields;
    }
}
