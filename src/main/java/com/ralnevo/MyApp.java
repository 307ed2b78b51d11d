/*
 * Holds application-wide state that all activities share through the Application context. This
 * state covers the current mark, model, generation, modification and news item, the string lists
 * for photos and previews, the saved scroll state of each list screen, an ad-page flag and two
 * caches. A selection must be stored through its setter before any screen reads it back. The
 * getters for selections and lists go through IfRestart, so reading one that is null relaunches
 * the app and ends the process instead of returning null.
 */
package com.ralnevo;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import com.ralnevo.cache.BaseCache;
import com.ralnevo.model.Generation;
import com.ralnevo.model.Mark;
import com.ralnevo.model.Model;
import com.ralnevo.model.Modification;
import com.ralnevo.model.News;

import java.util.List;

public class MyApp extends Application {

	/**
	 * Index of the first visible row of each list screen, which EncActivity saves on pause and
	 * restores with setSelectionFromTop for marks; 0 means the top of the list.
	 */
	protected int ListMarksPosition = 0;
	protected int ListModelsPosition = 0;
	protected int ListGenerationsPosition = 0;
	protected int ListModificationsPosition = 0;
	protected int ListSearchPosition = 0;
	protected int ListNewsPosition = 0;
	
	/**
	 * Pixel offset of that first visible row from the list's top edge, paired with the matching
	 * position field; a row scrolled 30 px above the edge is stored as -30.
	 */
	protected int ListMarksTop = 0;
	protected int ListModelsTop = 0;
	protected int ListGenerationsTop = 0;
	protected int ListModificationsTop = 0;
	protected int ListSearchTop = 0;
	protected int ListNewsTop = 0;
	
	protected boolean AdPage = false;

	/**
	 * Current selections; each is null until its setter stores a value, and its getter restarts
	 * the app while it is null.
	 */
	protected Mark CurrentMark = null;
	protected Model CurrentModel = null;
	protected Generation CurrentGeneration = null;
	protected Modification CurrentModification = null;

	protected News CurrentNews = null;

	/**
	 * Two separate BaseCache instances, created with the application object and reachable by every
	 * screen through it.
	 */
	public BaseCache CacheRequest = new BaseCache();
	public BaseCache CacheDrawable = new BaseCache();

	protected List<String> CurrentPhotos = null;
	protected List<String> CurrentPreviews = null;

	/**
	 * On null it fetches the package's launch intent, adds FLAG_ACTIVITY_CLEAR_TOP, starts it and
	 * then calls System.exit(0), so it never returns for null; callers therefore either get a
	 * non-null value or the process ends.
	 */
	public void IfRestart(Object obj) {
		if (obj == null) {
			Intent i = getBaseContext().getPackageManager()
					.getLaunchIntentForPackage(
							getBaseContext().getPackageName());
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			System.exit(0);
		}
	}


	public Mark getCurrentMark() {
		IfRestart(CurrentMark);
		return CurrentMark;
	}

	public void setCurrentMark(Mark CurrentMark) {
		this.CurrentMark = CurrentMark;
	}

	public News getCurrentNews() {
		IfRestart(CurrentNews);
		return CurrentNews;
	}

	public void setCurrentNews(News CurrentNews) {
		this.CurrentNews = CurrentNews;
	}
	
	public Model getCurrentModel() {
		IfRestart(CurrentModel);
		return CurrentModel;
	}

	public void setCurrentModel(Model CurrentModel) {
		this.CurrentModel = CurrentModel;
	}

	public Generation getCurrentGeneration() {
		IfRestart(CurrentGeneration);
		return CurrentGeneration;
	}

	public void setCurrentGeneration(Generation CurrentGeneration) {
		this.CurrentGeneration = CurrentGeneration;
	}

	public Modification getCurrentModification() {
		IfRestart(CurrentModification);
		return CurrentModification;
	}

	public void setCurrentModification(Modification CurrentModification) {
		this.CurrentModification = CurrentModification;
	}

	/**
	 * Unlike the selection getters, the scroll-state getters never restart the app; a value that
	 * was never saved reads as 0.
	 */
	public int getListMarksPosition() {
		return ListMarksPosition;
	}

	public void setListMarksPosition(int listMarksPosition) {
		this.ListMarksPosition = listMarksPosition;
	}
	public int getListNewsPosition() {
		return ListNewsPosition;
	}

	public void setListNewsPosition(int listNewsPosition) {
		this.ListNewsPosition = listNewsPosition;
	}
	
	public int getListModelsPosition() {
		return ListModelsPosition;
	}

	public void setListModelsPosition(int listModelsPosition) {
		this.ListModelsPosition = listModelsPosition;
	}

	public int getListGenerationsPosition() {
		return ListGenerationsPosition;
	}

	public void setListGenerationsPosition(int listGenerationsPosition) {
		this.ListGenerationsPosition = listGenerationsPosition;
	}

	public int getListModificationsPosition() {
		return ListModificationsPosition;
	}

	public void setListModificationsPosition(int listModificationsPosition) {
		this.ListModificationsPosition = listModificationsPosition;
	}

	public int getListMarksTop() {
		return ListMarksTop;
	}

	public void setListMarksTop(int listMarksTop) {
		this.ListMarksTop = listMarksTop;
	}

	public void setListNewsTop(int listNewsTop) {
		this.ListNewsTop = listNewsTop;
	}
	
	public int getListNewsTop() {
		return ListNewsTop;
	}

	public int getListModelsTop() {
		return ListModelsTop;
	}

	public void setListModelsTop(int listModelsTop) {
		this.ListModelsTop = listModelsTop;
	}

	public int getListGenerationsTop() {
		return ListGenerationsTop;
	}

	public void setListGenerationsTop(int listGenerationsTop) {
		this.ListGenerationsTop = listGenerationsTop;
	}

	public int getListModificationsTop() {
		return ListModificationsTop;
	}

	public void setListModificationsTop(int listModificationsTop) {
		this.ListModificationsTop = listModificationsTop;
	}

	public int getListSearchPosition() {
		return ListSearchPosition;
	}

	public void setListSearchPosition(int listSearchPosition) {
		this.ListSearchPosition = listSearchPosition;
	}

	public int getListSearchTop() {
		return ListSearchTop;
	}

	public void setListSearchTop(int listSearchTop) {
		this.ListSearchTop = listSearchTop;
	}

	/**
	 * An empty list passes the check, and only null triggers the restart.
	 */
	public List<String> getCurrentPhotos() {
		IfRestart(CurrentPhotos);
		return CurrentPhotos;
	}

	public void setCurrentPhotos(List<String> currentPhotos) {
		this.CurrentPhotos = currentPhotos;
	}

	public List<String> getCurrentPreviews() {
		IfRestart(CurrentPreviews);
		return CurrentPreviews;
	}

	public void setCurrentPreviews(List<String> currentPreviews) {
		this.CurrentPreviews = currentPreviews;
	}
	
	/**
	 * Device SDK level, so that callers can branch on the platform version.
	 */
	public int getApiVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	public boolean isAdPage() {
		return AdPage;
	}

	public void setAdPage(boolean adPage) {
		this.AdPage = adPage;
	}

}
