/*
 * Builds request URLs for the car catalogue and news endpoints and hands each one to a new
 * RequestTask with the caller's Context and Converter. Every URL is the base_url string, an
 * endpoint path and the language_postfix string; for example, getModels with mark 12 gives
 * base_url + "get_marks/12/" + postfix. Nothing is returned to the caller.
 */
package com.ralnevo.controller;

import android.content.Context;

import com.ralnevo.autos.R;
import com.ralnevo.helper.Converter;
import com.ralnevo.helper.RequestTask;

public class Controller {
	public static void getMarks(Context callerContext, Converter converter) {

		RequestTask request = new RequestTask(callerContext, converter);
		request.execute(callerContext.getString(R.string.base_url) + "get_marks/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void getModels(Context callerContext, Converter converter, String idMark) {

		RequestTask request = new RequestTask(callerContext, converter);
		// Marks, models, generations and modifications share the get_marks path and go one id
		// deeper per level, each id followed by a slash before the postfix.
		request.execute(callerContext.getString(R.string.base_url) + "get_marks/" + idMark + "/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void getGenerations(Context callerContext, Converter converter, String idMark, String idModel) {

		RequestTask request = new RequestTask(callerContext, converter);
		request.execute(callerContext.getString(R.string.base_url) + "get_marks/" + idMark + "/" + idModel + "/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void getModifications(Context callerContext, Converter converter, String idMark, String idModel,
			String idGeneration) {

		RequestTask request = new RequestTask(callerContext, converter);
		request.execute(callerContext.getString(R.string.base_url) + "get_marks/" + idMark + "/" + idModel + "/"
				+ idGeneration + "/" + callerContext.getString(R.string.language_postfix));
	}

	public static void getDescription(Context callerContext, Converter converter, String id, String typeEntity) {

		RequestTask request = new RequestTask(callerContext, converter);
		// typeEntity becomes part of the endpoint name, so a type of "mark" requests
		// get_description_mark/ followed by the id.
		request.execute(callerContext.getString(R.string.base_url) + "get_description_" + typeEntity + "/" + id + "/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void getSingleNewsDescription(Context callerContext, Converter converter, String id) {

		RequestTask request = new RequestTask(callerContext, converter);
		request.execute(callerContext.getString(R.string.base_url) + "get_news/" + id + "/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void search(Context callerContext, Converter converter, String searchStr) {

		RequestTask request = new RequestTask(callerContext, converter);
		// searchStr is inserted without encoding, so callers encode it first, as
		// SearchResultActivity does with Uri.encode.
		request.execute(callerContext.getString(R.string.base_url) + "search/" + searchStr + "/"
				+ callerContext.getString(R.string.language_postfix));
	}

	public static void getNews(Context callerContext, Converter converter) {

		RequestTask request = new RequestTask(callerContext, converter);
		// Same get_news/ path as getSingleNewsDescription, but with no id segment.
		request.execute(callerContext.getString(R.string.base_url) + "get_news/"
				+ callerContext.getString(R.string.language_postfix));
	}

}
