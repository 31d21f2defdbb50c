/*
 * Runs one HTTP request over HttpURLConnection at background thread priority and reports through
 * IHttpCallback. run() calls onStart, then run_HttpURLConnection, then onFinish. The middle step
 * validates, opens and configures the connection, and sends headers plus a body for methods that
 * allow output. It then gathers the status and headers into an IResponse, reads the body and calls
 * onResult. The protected steps are hooks that subclasses override, any throwable they raise ends
 * in handleException, and cancellation works by checkInterrput comparing the task state between
 * steps.
 */
package okaa.com.baselibrary.component.downloader;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okaa.com.baselibrary.component.task.BaseTask;
import okaa.com.baselibrary.component.task.ITask;

import org.apache.http.client.methods.HttpRequestBase;

public class HttpRequestTask extends BaseTask {
    protected IHttpRequest mRequest;
	/**
	 * Volatile, so the request thread sees a callback that setCallback swapped in.
	 */
	protected volatile IHttpCallback mCallback;
	
	public HttpRequestTask(IHttpRequest request, IHttpCallback callback) {
		mRequest = request;
		mCallback = callback;
	}
	
	public IHttpRequest getHttpRequest(){
		return mRequest;
	}

	public IHttpCallback getCallback() {
		return mCallback;
	}


	public void setCallback(IHttpCallback callback) {
		this.mCallback = callback;
	}

	@Override
    public void run() {
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND );
		mCallback.onStart(mRequest);
			run_HttpURLConnection();
		// Reached after errors too, because run_HttpURLConnection catches every Throwable.
		mCallback.onFinish(mRequest);
    }
	
	protected void run_HttpURLConnection() {
		InputStream inStream = null;
		HttpURLConnection conn = null;

		try {
			checkParameters();
			conn = createConnection();
			setConnectionProperty(conn);
			setRequestHeaders(conn);
			// Lets a cancel or pause issued during setup stop the request before it connects.
			checkInterrput();

			conn.connect();

			if (Request.canOutput(mRequest.getRequestMethod())) {
				OutputStream outStream = new BufferedOutputStream(conn.getOutputStream(), DEFAULT_BUFFER_SIZE);
				if (isWriteWithGzip()) {
					outStream = new GZIPOutputStream(outStream);
				}
				writeBody(outStream);
				outStream.flush();
				// Closing the stream also finishes the GZIP data by writing its trailer.
				outStream.close();
			}
			
			checkInterrput();
			
			int responseCode = conn.getResponseCode();
			IResponse res = createResponse();
			res.setResponseCode(responseCode);

			Map<String, String> headerfields = new HashMap<String, String>();
			// The null key is the status line and is skipped. Names are lower-cased, and for a
			// repeated header only the last value is kept.
			for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
				if(entry.getKey() != null) {
					headerfields.put(entry.getKey().toLowerCase(Locale.US), conn.getHeaderField(entry.getKey()));
				}
			}
			res.setHeaderFields(headerfields);
			// Runs before the body is read, so subclasses can set up lengths and file names first.
			handleResponseHeaders(res);
			mCallback.onResponseCode(mRequest, res);
			
			try {
				// HttpURLConnection throws FileNotFoundException here for codes such as 404, so
				// the error body is read instead and callers still receive it.
				inStream = conn.getInputStream();
			} catch (FileNotFoundException e) {
				inStream = conn.getErrorStream();
			}
			
			if("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
				inStream = new GZIPInputStream(inStream);
			}
			
			readResponseData(new BufferedInputStream(inStream, DEFAULT_BUFFER_SIZE), res);
			mCallback.onResult(mRequest, res);
			// Reached only when nothing above threw, so FINISH means the whole body was read.
			setState(ITask.State.FINISH);
		} catch (Throwable e) {
			handleException(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (inStream != null) {
				try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
    }
	
	protected void checkParameters() throws Exception {
		// TextUtils.isEmpty treats null and "" the same way.
		if(TextUtils.isEmpty(mRequest.getRequestUrl())) {
			throw new Exception("URL is null");
		}
	}
	
	protected HttpURLConnection createConnection() throws Exception {
		HttpURLConnection conn = null;
		
		URI uri = parseURI();
		// toASCIIString percent-encodes non-ASCII characters, so URL gets a plain ASCII string.
		URL url = new URL(uri.toASCIIString());
		
		Proxy proxy = null;
		boolean hasProxy = false;
		
		if (url.getProtocol().toLowerCase(Locale.US).equals("https")) {
			conn = getHttpsConn(url, proxy);
		} else {
			conn = (HttpURLConnection) (hasProxy ? url.openConnection(proxy) : url.openConnection());
		}
		
		return conn;
	}
	
	protected void setConnectionProperty(HttpURLConnection conn) throws Exception {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB_MR2) {
			// Sends Connection: close so the socket is not kept alive after this request.
			conn.setRequestProperty("Connection", "close");
		}
		conn.setInstanceFollowRedirects(mRequest.isFollowRedirects());
		// Every request goes to the network instead of a response cache.
		conn.setUseCaches(false);
		conn.setRequestMethod(mRequest.getRequestMethod());
		conn.setConnectTimeout(mRequest.getConnectTimeout());
		conn.setReadTimeout(mRequest.getReadTimeout());
		// Only methods that Request.canOutput allows send a body, matching the check in
		// run_HttpURLConnection.
		if(Request.canOutput(mRequest.getRequestMethod())) {
			conn.setDoOutput(true);
		}
	}

	protected HttpURLConnection getHttpsConn(URL url, Proxy proxy) throws IOException {
		// Uses the platform's default certificate and hostname verification
		HttpsURLConnection conn = (HttpsURLConnection) (proxy == null ? url
				.openConnection() : url.openConnection(proxy));
		return conn;
	}
	
	@SuppressLint("TrulyRandom")
    private SSLContext createTrustAllSSLContext() throws NoSuchAlgorithmException, KeyManagementException {
        TrustManager[] trustAllCerts = {new X509TrustManager() {
            @Override
            public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                return new java.security.cert.X509Certificate[0];
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
            }
        }
        };

        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(null, trustAllCerts, new java.security.SecureRandom());
        return sc;
    }

	protected void trustAllHosts() {
		try {
			SSLContext sc = createTrustAllSSLContext();
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void writeBody(OutputStream outStream) throws Exception {
		byte[] body = mRequest.getBody();
		if (body != null) {
			outStream.write(body);
		}
	}

	/**
	 * Request properties are set first and runtime headers second. setRequestProperty replaces a
	 * value with the same name, so a runtime header such as Range wins.
	 */
	protected void setRequestHeaders(HttpURLConnection conn) {
		List<NameValuePair> headers = mRequest.getRequestProperties();
		if (headers != null) {
			for (NameValuePair nvp : headers) {
				conn.setRequestProperty(nvp.getName(), nvp.getValue());
			}
		}

		headers = createRuntimeRequestHeaders();
		if (headers != null) {
			for (NameValuePair nvp : headers) {
				conn.setRequestProperty(nvp.getName(), nvp.getValue());
			}
		}
	}

	/**
	 * Subclasses extend this list; the base adds only Content-Encoding gzip for compressed bodies.
	 */
	protected List<NameValuePair> createRuntimeRequestHeaders() {
		List<NameValuePair> ls = new ArrayList<NameValuePair>();
		if (isWriteWithGzip()) {
			ls.add(new NameValuePair("Content-Encoding", "gzip"));
		}
		return ls;
	}

	protected IResponse createResponse() throws ClassNotFoundException {
	    return new Response();
    }

    protected void handleResponseHeaders(IResponse response) throws Exception {
    	
    }

    /**
     * Buffers the whole body in memory using 1 KB reads, then stores it on the response.
     */
    protected void readResponseData(InputStream in, IResponse res) throws Exception {
		ByteArrayOutputStream os = null;
		try {
			os = new ByteArrayOutputStream(1024);
			byte[] buffer = new byte[1024];
			int len = in.read(buffer);
			while (len != -1) {
				os.write(buffer, 0, len);
				len = in.read(buffer);
			}
			
			res.setBytes(os.toByteArray());
		} finally {
			if (os != null) {
				os.close();
			}
		}
    }
    
    protected void handleException(Throwable e) {
		// The base class has no pause notice, so every interruption, including a pause, is
		// reported as a cancel.
		if(e instanceof InterruptedException) {
			mCallback.onCancel(mRequest);
		} else {
    		setState(ITask.State.ERROR);
			mCallback.onError(mRequest, e);
    	}
	}


	protected void setConnectionProperty(HttpRequestBase conn) throws Exception {
	}

	protected void setRequestHeaders(HttpRequestBase httpBase) {
		List<NameValuePair> headers = mRequest.getRequestProperties();
		if (headers != null) {
			for (NameValuePair nvp : headers) {
				httpBase.setHeader(nvp.getName(), nvp.getValue());
			}
		}

		headers = createRuntimeRequestHeaders();
		if (headers != null) {
			for (NameValuePair nvp : headers) {
				if(nvp.getName().equals("Content-Length")) {
					contentLength = Long.parseLong(nvp.getValue());
				} else {
					httpBase.setHeader(nvp.getName(), nvp.getValue());
				}
				
				
			}
		}
	}

	/**
	 * A query in the URL wins; the params string is used only when the URL has none. Text that is
	 * already percent-encoded is kept as it is; otherwise going through URI lets toASCIIString()
	 * percent-encode the path and query. The port is kept only when the URL gives one.
	 */
	protected URI parseURI() throws Exception {
		String url = mRequest.getRequestUrl();
		URL urlUrl = new URL(url);
		String query = null;
		if (!TextUtils.isEmpty(urlUrl.getQuery())) {
			query = urlUrl.getQuery();
		} else {
			String str = mRequest.getParamsString();
			if (!TextUtils.isEmpty(str)) {
				query = str;
			}
		}

		URI uri = null;
		String authority = urlUrl.getPort() != -1 ? urlUrl.getHost() + ":" + urlUrl.getPort() : urlUrl.getHost();
		try {
			// A # in the query is escaped to %23 so it stays part of the query instead of starting
			// a fragment. The URL's own fragment and user info are dropped.
			uri = new URI(urlUrl.getProtocol() + "://" + authority + urlUrl.getPath() + (query != null ? "?" + query.replace("#", "%23") : ""));
		} catch (URISyntaxException e) {
			// When the joined string is not a valid URI, for example a path with a space, this
			// constructor quotes illegal characters, so /a b becomes /a%20b.
			uri = new URI(urlUrl.getProtocol(), authority, urlUrl.getPath(), query, null);
		}
		return uri;
	}

	protected boolean isWriteWithGzip() {
		return mRequest.isWriteWithGzip();
	}
	
	/**
	 * Buffer size for the request and response streams. It is static, so every task shares it.
	 */
	protected static int DEFAULT_BUFFER_SIZE = 1024 * 8;
    private long contentLength = -1; // 请求内容长度
    
    protected final void checkInterrput() throws InterruptedException {
    	// Called between steps, and on every chunk by subclasses. The InterruptedException it
    	// throws reaches handleException, which chooses between cancel and pause.
    	if (getState() == ITask.State.CANCEL || 
				getState() == ITask.State.PAUSE || 
				getState() == ITask.State.TIMEOUT) {
			throw new InterruptedException("CanceledOrPaused");
		}
    }
}
