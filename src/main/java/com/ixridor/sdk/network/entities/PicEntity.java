/*
 * Holds an image file's path and name, set once in the constructor and never changed afterwards.
 */
package com.ixridor.sdk.network.entities;

public class PicEntity {
	private String picFilePath;
	private String picFileName;
	
	public PicEntity(String picFilePath, String picFileName) {
		this.picFilePath = picFilePath;
		this.picFileName = picFileName;
	}
	
	public String getPicFileName() {
		return picFileName;
	}
	
	public String getPicFilePath() {
		return picFilePath;
	}
	
}
