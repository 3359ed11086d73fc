package com.veltefen.utility;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads the user's data saved in the app's private files, one stored string a line.
 */
public class FileReader {
	/**
	 * Returns the lines of the private file named by key; empty when nothing is stored.
	 */
	public static ArrayList<String> LoadUserData(Activity theActivity, String key) {
		ArrayList<String> lstData = new ArrayList<String>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(theActivity.openFileInput(key), "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;)
				lstData.add(line);
		} catch (IOException e) {
		}
		return lstData;
	}
}
