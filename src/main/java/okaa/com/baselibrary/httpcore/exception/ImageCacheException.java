/*
 * Checked exception that carries only a message string.
 */
package okaa.com.baselibrary.httpcore.exception;

public class ImageCacheException extends Exception{
	
	private static final long serialVersionUID = 997874306474290980L;

	public ImageCacheException(String msg) {
		super(msg);
	}

}
