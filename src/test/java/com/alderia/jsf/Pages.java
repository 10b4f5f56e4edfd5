package com.alderia.jsf;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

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

	/**
	 * The HTML of count loads, page i being pages[i % pages.length], made by eight clients at once
	 * so that the renders overlap.
	 */
	public static String[] loadAtOnce(String[] pages, int count) throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(8);
		try {
			Future[] futures = new Future[count];
			for (int i = 0; i < count; i++) {
				final String page = pages[i % pages.length];
				futures[i] = pool.submit(new Callable() {
					public Object call() throws IOException {
						try (InputStream in = new URL(BASE + "/" + page).openStream()) {
							return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
						}
					}
				});
			}
			String[] html = new String[count];
			for (int i = 0; i < count; i++) {
				html[i] = (String) futures[i].get();
			}
			return html;
		} finally {
			pool.shutdown();
		}
	}

	/**
	 * How often part occurs in text.
	 */
	public static int count(String text, String part) {
		return text.split(Pattern.quote(part), -1).length - 1;
	}
}
