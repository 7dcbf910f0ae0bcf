/*
 * Stores package versions and unpacks zip packages under the app's interiorFiles directory. The
 * base version is kept in bv.txt and the current one in v.txt. getVersions reads both, creating
 * empty files if they are absent, and setVersions overwrites one of them. unZip extracts a whole
 * archive and returns 0 on success or -1 on a zip error.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

public class UtilityZip {

	public static final String interiorFiles = "/interiorFiles";

	/**
	 * Returns {base, current}, each being its file's lines joined with no separator, or "" for a
	 * new file; returns null on any IO error.
	 */
	public static String [] getVersions(Context ctx){
		try {
			String parentPath = ctx.getFilesDir().getPath() + interiorFiles;
			File fileBv = new File(parentPath + "/bv.txt");
			if (!fileBv.exists()) fileBv.createNewFile();
			FileReader frBv = new FileReader(parentPath + "/bv.txt");
			BufferedReader brBv = new BufferedReader(frBv);
			String strBv = "";
			String strTempBv = "";
			while ((strTempBv = brBv.readLine()) != null) {
				strBv += strTempBv;
			}
			brBv.close();
			frBv.close();

			File fileV = new File(parentPath + "/v.txt");
			if (!fileV.exists()) fileV.createNewFile();
			FileReader frV = new FileReader(parentPath + "/v.txt");
			BufferedReader brV = new BufferedReader(frV);
			String strV = "";
			String strTemp = "";
			while ((strTemp = brV.readLine()) != null) {
				strV += strTemp;
			}
			brV.close();
			frV.close();
		 return new String[]{ strBv, strV};
        } catch (IOException e) {
            e.printStackTrace();
			System.out.println(e.getMessage());
        }
		return null;
	}

	/**
	 * Writes the base version only once: an existing bv.txt keeps its content, even an empty one
	 * created by getVersions.
	 */
	public static void setBaseVersions(Context ctx,String versions){
		String filePath = ctx.getFilesDir().getPath() + interiorFiles+"/bv.txt";
		File fb = new File(filePath);
		if(fb.exists()) return;
		setVersions(ctx,versions,true);
	}

	/**
	 * Creates the directory first so the writer does not fail on a fresh install. Each call
	 * replaces the whole file, and IO errors are only printed.
	 */
	public static void setVersions(Context ctx,String versions,boolean isBase){
		try {
			String targetPath = ctx.getFilesDir().getPath()+interiorFiles;
			File fp = new File(targetPath);
			if (!fp.exists()) fp.mkdirs();
			String extFile = isBase ? "/bv.txt" :"/v.txt";
			FileWriter fw = new FileWriter(targetPath+extFile);
			fw.write(versions);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * del deletes the archive only after a successful extract. An invalid archive is raised as a
	 * ZipException, so it also returns -1.
	 */
	public static int unZip(String zipFilePath, String unzipFilePath, String password,boolean del) {
		try {
			ZipFile zipFile = new ZipFile(zipFilePath);
			System.out.println("文件路径,,,");
			System.out.println(zipFilePath);
			System.out.println(unzipFilePath);
			// File names inside the archive are decoded as UTF-8.
			zipFile.setFileNameCharset("UTF-8");
			if (!zipFile.isValidZipFile()) {
				throw new ZipException("压缩文件不合法，可能已经损坏！");
			}
			File finalPath = new File(unzipFilePath);
			if (finalPath.isDirectory()) {
				if (!finalPath.exists()) {
					finalPath.mkdirs();
				}
			}
			if (zipFile.isEncrypted()) {
				zipFile.setPassword("migamepasswd".toCharArray());
			}
			zipFile.extractAll(unzipFilePath);
			if(del) new File(zipFilePath).delete();
			return 0;
		} catch (ZipException e) {
			return -1;
		}
	}
}
