/*
 * Root object for a sectioned news feed, with one list per section kind: headline blocks, two
 * main-news kinds, video, project, photo and an all-news kind. parse builds a separate NewsList
 * from a JSON string through DataParser and leaves the instance it is called on untouched, so
 * callers must use the returned object.
 */
package com.renmetix.newsapp.news.Model;

import com.renmetix.newsapp.Utils.DataParser;

import java.util.ArrayList;

public class NewsList {

	/**
	 * Every section list starts empty, so getters on a freshly constructed instance return lists
	 * rather than null.
	 */
	private ArrayList<HeadNewsObject> headNews = new ArrayList<>();
	private ArrayList<MainNews1> mainNews1 = new ArrayList<>();
	private ArrayList<MainNews2> mainNews2 = new ArrayList<>();
	private ArrayList<VideoNews> videoNews = new ArrayList<>();
	private ArrayList<ProjectNews> projectNews = new ArrayList<>();
	private ArrayList<PhotoNews> photoNews = new ArrayList<>();
	private ArrayList<MainNewsAll> mainNewsAll = new ArrayList<>();

	public NewsList parse(String jsonString) {
		// Stays null if DataParser throws, and that null is what the method returns.
		NewsList result = null;
		try {
			result = new DataParser<NewsList>().parsing(jsonString, NewsList.class);
		} catch (Exception e) {
			// The exception is printed and swallowed, so a parse failure shows up to callers only
			// as a null result.
			e.printStackTrace();
		}
		return result;
	}

	public ArrayList<HeadNewsObject> getHeadNews() {
		return headNews;
	}

	public void setHeadNews(ArrayList<HeadNewsObject> headNews) {
		this.headNews = headNews;
	}

	public ArrayList<MainNews1> getMainNews1() {
		return mainNews1;
	}

	public void setMainNews1(ArrayList<MainNews1> mainNews1) {
		this.mainNews1 = mainNews1;
	}

	public ArrayList<MainNews2> getMainNews2() {
		return mainNews2;
	}

	public void setMainNews2(ArrayList<MainNews2> mainNews2) {
		this.mainNews2 = mainNews2;
	}

	public ArrayList<VideoNews> getVideoNews() {
		return videoNews;
	}

	public void setVideoNews(ArrayList<VideoNews> videoNews) {
		this.videoNews = videoNews;
	}

	public ArrayList<ProjectNews> getProjectNews() {
		return projectNews;
	}

	public void setProjectNews(ArrayList<ProjectNews> projectNews) {
		this.projectNews = projectNews;
	}

	public ArrayList<PhotoNews> getPhotoNews() {
		return photoNews;
	}

	public void setPhotoNews(ArrayList<PhotoNews> photoNews) {
		this.photoNews = photoNews;
	}

	public ArrayList<MainNewsAll> getMainNewsAll() {
		return mainNewsAll;
	}

	public void setMainNewsAll(ArrayList<MainNewsAll> mainNewsAll) {
		this.mainNewsAll = mainNewsAll;
	}
}
