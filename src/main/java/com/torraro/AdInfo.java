/*
 * Serializable value holder for one advertised app. toString prints only package, title, link,
 * memo and logo. targetMask defaults to 111 and points to 0.
 */
package com.torraro;

import java.io.Serializable;

public class AdInfo implements Serializable {
	public int id;
	public String packageName;
	public String title;
	public String link; // download link
	public String memo;
	public String logo;
	public int targetMask = 111;
	public String fileName;
	public Integer points = 0;

	@Override
	public String toString() {
		return "AdInfo [packageName=" + packageName + ", title=" + title + ", link=" + link + ", memo=" + memo
				+ ", logo=" + logo + "]";
	}

}
