/*
 * Unchecked, so parse methods can throw it without callers catching or declaring it.
 */
package okaa.com.baselibrary.httpcore.exception;

/**
 * 解析异常
 */
public class ParseException extends RuntimeException {

	private static final long serialVersionUID = 7477275748772336950L;

	public ParseException(String msg) {
		super(msg);
	}

}
