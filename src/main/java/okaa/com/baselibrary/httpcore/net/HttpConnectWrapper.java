/*
 * Sends HTTP requests and returns the response body as an InputStream. The GET, POST and multipart
 * entry points build a connection through a getConnection or getMultiConnection variant, which
 * picks the URL, adds a proxy on WAP networks, sets the headers and writes the body;
 * getHttpContent then checks the status and opens the response stream. The last connection is kept
 * in httpConn, so getResponseCode, getContentType, getContentEncoding and getContentLength
 * describe the most recent HttpURLConnection request. httpPost and httpMultiPost use the URL set
 * by initURL, so initURL must come first, while httpGet takes its URL as an argument.
 * httpMultiPostEntity uses Apache HttpClient instead and never touches httpConn.
 */
package okaa.com.baselibrary.httpcore.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;
import okaa.com.baselibrary.httpcore.utils.LogUtils;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpConnectWrapper {
  private static final String TAG = "HttpConnectWrapper";

  /**
   * Timeouts are in milliseconds: plain requests get 50 s to connect and 50 s to read, while
   * multipart uploads get 60 s to connect and 15 s to read.
   */
  private static final int HTTP_CONNECT_TIMEOUT = 50000;
  private static final int HTTP_READ_TIMEOUT = 50000;
  private static final int HTTP_MULTICONNECT_TIMEOUT = 60000;
  private static final int HTTP_MULTIREAD_TIMEOUT = 15000;

  /**
   * The default target for httpPost and httpMultiPost; a URL passed in the getConnection varargs
   * overrides it.
   */
  private String URL;
  /**
   * The connection from the latest request; httpPost(byte[]) and httpGet assign it while holding
   * this object's lock, and the other entry points assign it without the lock.
   */
  private HttpURLConnection httpConn = null;
  private InputStream responseStream = null;
  private Context mContext;

  public HttpConnectWrapper(Context context) {
    mContext = context;
  }

  /**
   * 初始化URL
   */
  public void initURL(String url) {
    URL = url;
  }

  /**
   * POST方式发送流
   *
   * @return 服务端响应流
   */
  public InputStream httpPost(byte[] postdata,
                              Hashtable<String, String> requestProperty)
      throws Exception {
    try {
      synchronized (this) {
        httpConn = getConnection(requestProperty, postdata);
        return getHttpContent(httpConn);
      }

    } catch (Exception e) {
      // On failure the connection is disconnected and cleared before the original exception is
      // rethrown, so the getters then return null, -1 or 0.
      try {
        if (httpConn != null) {
          httpConn.disconnect();
        }

      } catch (Exception e1) {

      } finally {
        if (httpConn != null) {
          httpConn.disconnect();
        }
        httpConn = null;
      }
      throw e;
    }
  }

  public InputStream httpPost(String postdata, Hashtable<String, String> requestProperty,List<String> mLatLngs) throws Exception {
    try {

      // No URL argument is passed, so the request goes to the URL set by initURL.
      httpConn = getConnection(requestProperty, postdata,mLatLngs);

      return getHttpContent(httpConn);

    } catch (Exception e) {
      try {
        if (httpConn != null) {
          httpConn.disconnect();
        }

      } catch (Exception e1) {

      } finally {
        if (httpConn != null) {
          httpConn.disconnect();
        }
        httpConn = null;
      }
      throw e;
    }
  }

  /**
   * POST multi方式发送流
   */
  public InputStream httpMultiPost(byte[] postdata,
                                   Hashtable<String, String> requestProperty, File[] files,
                                   String[] fileNames) throws Exception {
    try {

      // Sends the files as a multipart POST over HttpURLConnection to the initURL address.
      httpConn = getMultiConnection(requestProperty, postdata, files, fileNames);

      return getHttpContent(httpConn);

    } catch (Exception e) {
      try {
        if (httpConn != null) {
          httpConn.disconnect();
        }

      } catch (Exception e1) {

      } finally {
        if (httpConn != null) {
          httpConn.disconnect();
        }
        httpConn = null;
      }
      throw e;
    }
  }

  public InputStream httpMultiPostEntity(String postUrl, List<UpBaseBean> upBaseBeanList, Hashtable<String, String> requestProperty, Hashtable<String, String> headRequestProperty) {
    // Delegates with no progress listener.
    return httpMultiPostEntity(postUrl, upBaseBeanList, requestProperty, headRequestProperty, null);
  }

  public InputStream httpMultiPostEntity(String postUrl, List<UpBaseBean> upBaseBeanList, Hashtable<String, String> requestProperty) {
    // Delegates with no header table and no progress listener.
    return httpMultiPostEntity(postUrl, upBaseBeanList, requestProperty, null, null);
  }

  public InputStream httpMultiPostEntity(String postUrl, List<UpBaseBean> upBaseBeanList, Hashtable<String, String> requestProperty, Hashtable<String, String> headRequestProperty, CustomMultipartEntity.ProgressListener progressListener) {
    // Delegates with no tag names.
    return httpMultiPostEntity(postUrl, upBaseBeanList, requestProperty, headRequestProperty, null, progressListener);
  }

  public InputStream httpMultiPostEntity(String postUrl, List<UpBaseBean> upBaseBeanList, Hashtable<String, String> requestProperty, Hashtable<String, String> headRequestProperty, List<String> tagNames, CustomMultipartEntity.ProgressListener progressListener

  ) {
    // Stays null when any step throws, because the exception is only printed; callers must check
    // for a null return.
    InputStream is = null;
    try {
      HttpClient httpClient = new DefaultHttpClient();

      MultipartEntity mpEntity = null;
      //文件传输
      if (progressListener != null) {
        // With a listener, CustomMultipartEntity is used so that upload progress can be reported;
        // without one, a plain MultipartEntity is used.
        mpEntity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE, progressListener);
      } else {
        mpEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

      }
      if (tagNames != null && !tagNames.isEmpty()) {
        for (String string : tagNames) {
          LogUtils.i("tagNames", "tagNames:=" + string);
          // Each tag becomes its own part under the same name "tagNames", so a list of three tags
          // sends three parts with that name.
          mpEntity.addPart("tagNames", new StringBody(string, Charset.forName("utf-8")));
        }
      }
      if (requestProperty != null) {
        Enumeration perperty = requestProperty.keys();
        while (perperty.hasMoreElements()) {
          Object key = perperty.nextElement();

          String value = requestProperty.get(key);
          LogUtils.i("requestProperty", key + ":=" + value);

          // Form fields are sent as UTF-8 text parts, one per table entry, in Hashtable
          // enumeration order.
          mpEntity.addPart((String) key, new StringBody(value, Charset.forName("utf-8")));
        }
      }
      if (upBaseBeanList != null && upBaseBeanList.size() > 0) {
        for (int i = 0; i < upBaseBeanList.size(); i++) {
          // Each bean's file path becomes a binary file part named by its getFileParam value, in
          // list order.
          File file = new File(upBaseBeanList.get(i).getFilePath());
          FileBody filePart = new FileBody(file, "application/octet-stream");
          mpEntity.addPart(upBaseBeanList.get(i).getFileParam(), filePart);
        }
      }

      System.out.println("postUrl" + postUrl);
      HttpPost httpPost = new HttpPost(postUrl);
      if (headRequestProperty != null) {
        Enumeration perperty = headRequestProperty.keys();
        while (perperty.hasMoreElements()) {
          Object key = perperty.nextElement();
          String value = headRequestProperty.get(key);
          LogUtils.i("headRequestProperty", key + ":=" + value);
          httpPost.addHeader((String) key, value);
        }
      }
      httpPost.setEntity(mpEntity);
      // A new DefaultHttpClient is created for every call, and the status code is not checked, so
      // the body of an error response is returned the same way as a success body.
      HttpResponse httpResponse = httpClient.execute(httpPost);
      HttpEntity resEntity = httpResponse.getEntity();
      is = resEntity.getContent();


    } catch (Exception e) {
      e.printStackTrace();
    }
    return is;
  }

  public void disconnect() {
    if (httpConn != null) {
      httpConn.disconnect();
    }
  }

  public String getContentType() {
    if (httpConn != null) {
      return httpConn.getContentType();
    }
    return null;
  }

  /**
   * Returns -1 when there is no connection or when reading the status throws IOException.
   */
  public int getResponseCode() {
    if (httpConn != null) {
      try {
        return httpConn.getResponseCode();
      } catch (IOException e) {

      }
    }
    return -1;
  }

  public String getContentEncoding() {
    if (httpConn != null) {
      return httpConn.getContentEncoding();
    }
    return null;
  }

  public InputStream httpGet(String url,
                             Hashtable<String, String> requestProperty) throws Exception {

    try {
      synchronized (this) {
        // Passing the URL with null postdata makes getConnection choose GET.
        httpConn = getConnection(requestProperty, null, url);
        return getHttpContent(httpConn);
      }

    } catch (Exception e) {
      try {
        if (httpConn != null) {
          httpConn.disconnect();
        }

      } catch (Exception e1) {

      } finally {
        if (httpConn != null) {
          httpConn.disconnect();
        }
        httpConn = null;
      }
      throw e;
    }
  }

  public InputStream getHttpContent(HttpURLConnection httpConn)
      throws Exception {
    try {
      // Only 200 and 302 pass; for example, a 404 throws an IOException that includes the code,
      // and the calling method then disconnects.
      int responseCode = httpConn.getResponseCode();

      if (responseCode != 200) {
        // 302状态，重定向
        if (responseCode != 302) {
          throw new IOException(
              "connecting to the server error occurs,response code = "
                  + responseCode);
        }
      }
      // The stream is also kept in responseStream, so on a failure it can be closed before the
      // exception is rethrown.
      responseStream = httpConn.getInputStream();

    } catch (Exception e) {

      try {
        if (responseStream != null) {
          responseStream.close();
        }
        responseStream = null;
      } catch (Exception e1) {

      }
      throw e;
    }
    return responseStream;
  }

  /**
   * Returns 0 when there is no connection or the header is missing or empty; a non-numeric header
   * throws NumberFormatException.
   */
  public int getContentLength() {
    int contentLength = 0;
    if (httpConn != null) {
      String cl = httpConn.getHeaderField("Content-Length");
      if (cl != null && !"".equals(cl)) {
        contentLength = Integer.parseInt(cl);
      }
    }

    return contentLength;
  }

  /**
   * 组织HTTP发送流,并返回连接对象
   */
  private HttpURLConnection getConnection(
      Hashtable<String, String> requestProperty, byte[] postdata,
      String... urls) throws Exception {

    OutputStream dos = null;
    // The URL field is the default, and the first vararg, when given, replaces it.
    String url = URL;
    if (urls != null && urls.length > 0) {
      url = urls[0];
    }

    HttpURLConnection conn = null;
    try {
      // On a WAP network the request goes through the system's default proxy host and port;
      // otherwise it connects directly.
      if (isWap()) {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
            android.net.Proxy.getDefaultHost(), android.net.Proxy
            .getDefaultPort()));
        conn = (HttpURLConnection) new java.net.URL(url)
            .openConnection(proxy);

      } else {
        conn = (HttpURLConnection) new java.net.URL(url)
            .openConnection();
      }

      // GET is chosen only when there is no body and an explicit URL was given; for example,
      // httpPost(byte[]) passes no URL, so even a null body gives a POST with no body written.
      boolean isGet = postdata == null && urls != null && urls.length > 0;
      conn.setDoOutput(!isGet);
      conn.setRequestMethod(isGet ? "GET" : "POST");
      // The form content type is set before the caller's headers, so a Content-Type entry in
      // requestProperty replaces it.
      conn.setRequestProperty("Content-Type",
          "application/x-www-form-urlencoded");
      conn.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
      conn.setReadTimeout(HTTP_READ_TIMEOUT);

      if (requestProperty != null) {
        Enumeration perperty = requestProperty.keys();
        while (perperty.hasMoreElements()) {
          Object key = perperty.nextElement();
          String value = requestProperty.get(key);
          LogUtils.d("requestProperty", key + ":=" + value);

          conn.setRequestProperty((String) key, value);
        }
      }

      if (postdata != null) {
        // Writing the body here sends the request; the response is read later in getHttpContent,
        // and the finally block closes this stream either way.
        dos = conn.getOutputStream();
        dos.write(postdata, 0, postdata.length);
      }
    } catch (Exception e) {
      throw e;

    } finally {
      try {
        if (dos != null) {
          dos.close();

        }
      } catch (IOException e) {


      }
    }
    return conn;
  }

  private HttpURLConnection getConnection(
      Hashtable<String, String> requestProperty, String postdata,
      List<String> mLatLngs,
      String... urls) throws Exception {

    OutputStream dos = null;
    String url = URL;
    if (urls != null && urls.length > 0) {
      url = urls[0];
    }

    HttpURLConnection conn = null;
    try {
      if (isWap()) {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
            android.net.Proxy.getDefaultHost(), android.net.Proxy
            .getDefaultPort()));
        conn = (HttpURLConnection) new URL(url).openConnection(proxy);
      } else {
        conn = (HttpURLConnection) new java.net.URL(url).openConnection();
      }
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type",
          "application/x-www-form-urlencoded");
      conn.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
      conn.setReadTimeout(HTTP_READ_TIMEOUT);

      if (requestProperty != null) {
        Enumeration perperty = requestProperty.keys();
        while (perperty.hasMoreElements()) {
          Object key = perperty.nextElement();
          String value = requestProperty.get(key);
          LogUtils.d("requestProperty", key + ":=" + value);

          conn.setRequestProperty((String) key, value);
        }
      }
      // postdata must not be null, because the StringBuffer constructor takes it as its initial
      // content.
      StringBuffer sb = new StringBuffer(postdata);
      // mLatLngs only affects logging here; the bytes sent are postdata unchanged.
      if (mLatLngs != null && !mLatLngs.isEmpty()) {
        LogUtils.d("mLatLngs.size=", mLatLngs.size() + "");
        for (int i=0; i<mLatLngs.size(); i++) {
        }
        LogUtils.d("postData=", sb.toString());
      }
      if (postdata != null) {
        dos = conn.getOutputStream();
        // getBytes() encodes with the platform default charset.
        byte[] postBytes = sb.toString().getBytes();
        dos.write(postBytes, 0, postBytes.length);
      }
    } catch (Exception e) {
      throw e;
    } finally {
      try {
        if (dos != null) {
          dos.close();
        }
      } catch (IOException e) {}
    }
    return conn;
  }

  /**
   * POST Multipart方式发送流,并返回连接对象
   */
  private HttpURLConnection getMultiConnection(
      Hashtable<String, String> requestProperty, byte[] postdata,
      File[] files, String[] fileNames, String... urls) throws Exception {

    OutputStream dos = null;
    String url = URL;
    if (urls != null && urls.length > 0) {
      url = urls[0];
    }

    HttpURLConnection conn = null;
    try {
      if (isWap()) {
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
            android.net.Proxy.getDefaultHost(), android.net.Proxy
            .getDefaultPort()));
        conn = (HttpURLConnection) new java.net.URL(url)
            .openConnection(proxy);

      } else {
        conn = (HttpURLConnection) new java.net.URL(url)
            .openConnection();
      }

      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setConnectTimeout(HTTP_MULTICONNECT_TIMEOUT);
      conn.setReadTimeout(HTTP_MULTIREAD_TIMEOUT);
      // The content type declares a fixed multipart boundary, and entries in requestProperty can
      // override it.
      conn.setUseCaches(true);
      // 上传文件方式
      conn.setRequestProperty("Content-Type",
          "multipart/form-data;boundary=*****" + "134123" + "*****");

      if (requestProperty != null) {
        Enumeration perperty = requestProperty.keys();
        while (perperty.hasMoreElements()) {
          Object key = perperty.nextElement();
          String value = requestProperty.get(key);
          conn.setRequestProperty((String) key, value);

        }
      }
      // The output stream is opened even when files is null, which starts the request with an
      // empty body.
      dos = conn.getOutputStream();
      if (files != null) {
        uploadFiles(fileNames, files, conn, dos);
        dos.close();
      }
    } catch (Exception e) {
      throw e;

    } finally {
      try {
        if (dos != null) {
          dos.close();
        }
      } catch (IOException e) {}
    }
    return conn;
  }

  private void uploadFiles(String[] fileNames, File[] files,
                           HttpURLConnection conn, OutputStream out) throws Exception {

    // Iterates over fileNames, so files must have at least as many entries; the stream is closed
    // after the last file.
    for (int i = 0; i < fileNames.length; i++) {
      // 建立输入流
      try {
        // Each file is copied to the output in 1024-byte chunks; an IOException on one file skips
        // to the next.
        DataInputStream in = new DataInputStream(new FileInputStream(
            files[i]));

        byte[] bufferOut = new byte[1024];
        int bytes = 0;
        while ((bytes = in.read(bufferOut)) != -1) {
          out.write(bufferOut, 0, bytes);
        }
        out.flush();
        in.close();

      } catch (IOException e) {}
    }
    out.flush();
    out.close();
  }

  /**
   * 判断网络状态
   */
  private boolean isWap() {

    // With no Context the network type cannot be checked, so a direct connection is used.
    if (mContext == null) {
      return false;
    }

    boolean bRet = false;
    ConnectivityManager connectivityManager = (ConnectivityManager) mContext
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    try {
      // If there is no active network, getActiveNetworkInfo gives null, the resulting exception is
      // caught, and the result stays false.
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      String sExtraInfo = networkInfo.getExtraInfo();
      if (sExtraInfo != null) {
        if (sExtraInfo.trim().length() > 0) {
          sExtraInfo = sExtraInfo.toLowerCase();
          // The info is lowercased and cut at the first colon only when that colon is past index
          // 1; "xwap:80" becomes "xwap" and gives true, while "x:wap" is not cut and also ends in
          // "wap", giving true.
          int iLen = sExtraInfo.indexOf(":");
          if (iLen > 1) {
            sExtraInfo = sExtraInfo.substring(0, iLen);
          }
          if (sExtraInfo.endsWith("wap"))
            bRet = true;
        }
      }
    } catch (Exception e) {
    }
    return bRet;

  }

}
