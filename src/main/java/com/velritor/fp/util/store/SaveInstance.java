/*
 * Keeps one process-wide copy of the login session (user, username, uid, token and a string map)
 * and persists it with Java serialization to a single file under the app cache path. On first use
 * getInstance loads that file, or creates and writes an empty object when nothing can be read.
 * Setters change one field and rewrite the whole object only when asked. reset clears fields and
 * always writes. readResolve makes a deserialized copy become the shared instance.
 */
package com.velritor.fp.util.store;

import com.velritor.fp.HelpApplication;
import com.velritor.fp.data.User;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 序列化保存用户数据
 * 
 */
public class SaveInstance implements Serializable, Cloneable {
	private static final long serialVersionUID = 112343434L;

	public static final String TAG = "SaveInstance";

	/** 用户信息 */
	private User userInfo;

	/** 保存当前的用户名 */
	private String username;

	/** 登录者uid */
	private int uid;

	private String token;

	private HashMap<String, Object> map;

	private static SaveInstance instance;

	/**
	 * The cast assumes the stored file holds a SaveInstance; any other stored type throws
	 * ClassCastException here.
	 */
	public static SaveInstance getInstance() {
		if (instance == null) {
			Object object = StreamUtil.restoreObject(HelpApplication
					.getCacheFile() + "SaveInstance");
			if (object == null) {
				object = new SaveInstance();
				StreamUtil
						.saveObject(HelpApplication.getCacheFile()
								+ "SaveInstance", object);
			}
			instance = (SaveInstance) object;
		}
		return instance;
	}

	public User getUserInfo() {
		return userInfo;
	}

	public String getToken() {
		return token;
	}

	public String getUsername() {
		return username;
	}

	public int getUid() {
		return uid;
	}

	public HashMap<String, Object> getMap() {
		return map;
	}

	/**
	 * With isSave false the change lives only in memory until a later call saves, so several
	 * setters can pass false and the last one true.
	 */
	public void setUserInfo(User userInfo, boolean isSave) {
		this.userInfo = userInfo;
		if (isSave) {
			save();
		}
	}

	public void setUsername(String username, boolean isSave) {
		this.username = username;
		if (isSave) {
			save();
		}
	}

	public void setToken(String token, boolean isSave) {
		this.token = token;
		if (isSave) {
			save();
		}
	}

	public void setUid(int uid, boolean isSave) {
		this.uid = uid;
		if (isSave) {
			save();
		}
	}

	/**
	 * Always replaces the map, storing each key and value as its String.valueOf text, e.g. an
	 * Integer 5 becomes "5" and a null value becomes "null". A null argument leaves an empty map
	 * and writes the file even when isSave is false.
	 */
	public void setMap(HashMap<String, Object> dateMap, boolean isSave) {
		map = new HashMap<String, Object>();
		if (dateMap == null) {
			// 保存当前对象
			StreamUtil.saveObject(HelpApplication.getCacheFile()
					+ "SaveInstance", this);
		} else {
			Set<Map.Entry<String, Object>> entry = dateMap.entrySet();
			Iterator<Map.Entry<String, Object>> iter = entry.iterator();
			Map.Entry<String, Object> item;
			while (iter.hasNext()) {
				item = iter.next();
				map.put(String.valueOf(item.getKey()),
						String.valueOf(item.getValue()));
			}
			if (isSave) {
				save();
			}
		}
	}

	private void save() {
		StreamUtil.saveObject(HelpApplication.getCacheFile() + "SaveInstance",
				this);
	}

	/**
	 * 重置对象
	 */
	public void reset() {
		// uid is not cleared here, so it keeps its last value after reset.
		userInfo = null;
		token = null;
		map = null;
		username = null;
		save();
	}

	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public SaveInstance readResolve() throws ObjectStreamException,
			CloneNotSupportedException {
		// Runs after deserialization; the restored object's clone becomes the shared instance that
		// getInstance returns.
		instance = (SaveInstance) this.clone();
		return instance;
	}

	private void readObject(ObjectInputStream ois) throws IOException,
			ClassNotFoundException {
		ois.defaultReadObject();
	}
}
