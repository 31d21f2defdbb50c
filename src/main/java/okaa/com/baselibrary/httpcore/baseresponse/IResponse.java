/*
 * Serializable response contract made of status code constants and a parse method that turns raw
 * content into a response object.
 */
package okaa.com.baselibrary.httpcore.baseresponse;

import java.io.Serializable;

import okaa.com.baselibrary.httpcore.exception.ParseException;

public interface IResponse extends Serializable {
	
	public static final int RESPONSE_FAIL = 0;
	
	public static final int RESPONSE_NO_NETWORK = -1;
	
	public static final int RESPONSE_USER_CANCEL = -2;
	
	public static final int RESPONSE_DATA_ERROR = -3;
	
	public static final int RESPONSE_SUCC = 200;
	
	public static final int SERVER_ERROR_ARTICLE_DELETED = 200;
	

	/**
	 * May throw the unchecked ParseException when the content cannot be turned into a response.
	 */
	public IResponse parse(String content) throws ParseException;
	
}
