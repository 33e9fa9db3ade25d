/*
 * Reads text files from the app's assets in two ways. readAssetsTxt appends .txt to the name and
 * decodes the bytes as UTF-8. getJson opens the exact name and joins lines without separators. On
 * an IO error both print the trace and return an empty or partial string, so callers can't tell a
 * failure from an empty file.
 */
package com.privimex.lscx.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadAssetsFileUtil {
	    public static String readAssetsTxt(Context context, String fileName) {
	        try {
	            //Return an AssetManager instance for your application's package
	            InputStream is = context.getAssets().open(fileName + ".txt");
	            int size = is.available();
	            // Read the entire asset into a local byte buffer.
	            byte[] buffer = new byte[size];
	            is.read(buffer);
	            is.close();
	            // Convert the buffer into a string.
	            return new String(buffer, "utf-8");
	        } catch (IOException e) {
	            e.printStackTrace();
	            return "";
	        }
	    }

		public static String getJson(Context context,String fileName){
				StringBuilder stringBuilder = new StringBuilder();
				AssetManager assetManager = context.getAssets();
				try (BufferedReader bf = new BufferedReader(new InputStreamReader(
						assetManager.open(fileName)))) {
						String line;
						// Line terminators are dropped, so the lines {"a": and 1} become {"a":1}.
						// This suits JSON but not text whose line breaks matter.
						while ((line = bf.readLine()) != null) {
								stringBuilder.append(line);
						}
				} catch (IOException e) {
						e.printStackTrace();
				}
				return stringBuilder.toString();
		}
}
