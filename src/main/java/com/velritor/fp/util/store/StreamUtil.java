/*
 * Writes an object to a file with Java serialization and reads it back, printing and swallowing
 * every exception so callers see only a skipped write or a null result.
 */
package com.velritor.fp.util.store;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class StreamUtil {

	/**
	 * Overwrites any existing file at savePath; if writing fails partway, the file may be left
	 * empty or partial.
	 */
	public static final void saveObject(String savePath, Object saveObject) {
		ObjectOutputStream oos = null;
		FileOutputStream fos = null;
		try {
			File saveFile = new File(savePath);
			try {
				fos = new FileOutputStream(saveFile);
				oos = new ObjectOutputStream(fos);
				oos.writeObject(saveObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			CloseUtils.close(oos);
			CloseUtils.close(fos);
		}
	}

	public static final Object restoreObject(String filePath) {
		Object obj = null;
		ObjectInputStream ois = null;
		FileInputStream fis = null;
		File saveFile = new File(filePath);
		// A missing file and a failed read both end as null, so callers cannot tell them apart.
		if (!saveFile.exists()) {
			return null;
		}
		try {
			try {
				fis = new FileInputStream(saveFile);
				ois = new ObjectInputStream(fis);
				obj = ois.readObject();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			CloseUtils.close(fis);
			CloseUtils.close(ois);
		}
		return obj;
	}

	/** 关闭IO **/
	static class CloseUtils {

		public static void close(Closeable io) {
			if (io != null) {
				try {
					io.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
