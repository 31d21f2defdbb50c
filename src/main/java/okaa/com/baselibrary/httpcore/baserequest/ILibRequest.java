/*
 * Serializable request contract that returns three strings: a URL, a POST part and a GET part.
 */
package okaa.com.baselibrary.httpcore.baserequest;

import java.io.Serializable;

public interface ILibRequest extends Serializable {

	String fetchUrl();
	String fetchPost();
	String fetchGet();
	
}
