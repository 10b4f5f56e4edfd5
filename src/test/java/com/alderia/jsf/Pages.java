package com.alderia.jsf;

import java.io.IOException;

import com.gargoylesoftware.htmlunit.BrowserVersion;
import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * Loads the example web app's pages, started by jetty:start before the integration tests.
 */
public class Pages {

	public static final String BASE = System.getProperty("pjsf.base", "http://localhost:8080");

	/**
	 * A browser that runs the pages' scripts and fails on a script error.
	 */
	public static WebClient client() {
		WebClient client = new WebClient(BrowserVersion.FIREFOX);
		client.getOptions().setThrowExceptionOnScriptError(true);
		return client;
	}

	public static HtmlPage load(WebClient client, String page) throws IOException {
		return (HtmlPage) client.getPage(BASE + "/" + page);
	}
}
