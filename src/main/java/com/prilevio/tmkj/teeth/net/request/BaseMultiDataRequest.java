/*
 * Holds a list of upload items plus a subclass's own fields, and turns those fields into a string
 * table by reflection.
 */
package com.prilevio.tmkj.teeth.net.request;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.List;

import okaa.com.baselibrary.httpcore.bean.UpBaseBean;

/**
 * 多文件上传
 */

public class BaseMultiDataRequest extends BaseRequest {

	/**
	 * Public and assigned only in the constructor; the caller's list is referenced, not copied.
	 */
	public List<UpBaseBean> upBaseBeanList;

	public BaseMultiDataRequest(List<UpBaseBean> list){
		this.upBaseBeanList=list;
	}

	/**
	 * Reads only the fields declared on the runtime class, so inherited ones are left out, and
	 * skips nulls and the names serialVersionUID, fileParma, list and filePath; each other value
	 * goes in as its toString under the field name. A subclass with userName "a" and filePath set
	 * yields {userName=a}. Any reflection failure is printed and the entries gathered so far are
	 * returned.
	 */
	public Hashtable<String, String> fetchPostWithHashTable() {
		Hashtable<String, String> ht = new Hashtable<String, String>();

		try {
			Class<?> forName = Class.forName(getClass().getName());
			Field[] declaredFields = forName.getDeclaredFields();
			for (int i = 0; i < declaredFields.length; i++) {
				Field field = declaredFields[i];
				field.setAccessible(true);
				if (field.get(this) != null && !field.getName().equals("serialVersionUID") &&
						(field.get(this) != null && !field.getName().equals("fileParma")) &&
						(field.get(this) != null && !field.getName().equals("list") )&&
						(field.get(this) != null && !field.getName().equals("filePath") )) {
							ht.put(field.getName(), field.get(this).toString());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ht;
	}
}
