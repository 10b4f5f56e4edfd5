/*
 * Browser tests for tabbedPane and tabbedPane2 that use the tabs from TabsBean. tabbedPane swaps
 * the included page inside its content cell, and tabbedPane2 navigates to a separate page for each
 * tab. The tab helper finds a tab by its label. The content helper checks that the included text
 * sits directly in a td.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomElement;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class TabbedPaneIT {

	private static HtmlElement tab(HtmlPage page, String label) {
		// The match is on contained text and takes the first nowrap cell, so a label that is part
		// of another label would find whichever comes first.
		return (HtmlElement) page.getFirstByXPath("//td[@nowrap and contains(.,'" + label + "')]");
	}

	/** The included page, inside the pane's content cell. */
	private static String content(HtmlPage page) {
		DomElement content = page.getElementById("content");
		// Fails the test if the included page is not directly inside a table cell.
		assertEquals("td", content.getParentNode().getNodeName());
		return content.getTextContent();
	}

	@Test
	public void tabClickShowsItsPageAndMarksItCurrent() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tabbedPane.jsf");
			assertEquals("The home tab's page.", content(page));
			page = tab(page, "News").click();
			assertEquals("The news tab's page.", content(page));
			// The current tab gets class curBtnOff and the others get btnOff.
			assertEquals("curBtnOff", tab(page, "News").getAttribute("class"));
			assertEquals("btnOff", tab(page, "Home").getAttribute("class"));
		}
	}

	@Test
	public void arrowOpensTheChildListAndAChildShowsItsPage() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tabbedPane.jsf");
			// The news tab's child list stays hidden until its arrow is clicked.
			HtmlElement items = page.getHtmlElementById("panenews_itemsID");
			assertFalse(items.isDisplayed());
			page.getHtmlElementById("panenews_arrowID").click();
			assertTrue(items.isDisplayed());
			page = tab(page, "World").click();
			assertEquals("The world tab's page.", content(page));
		}
	}

	@Test
	public void disabledTabDoesNotReact() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tabbedPane.jsf");
			// Clicking the disabled Admin tab returns the same page object, so no request or
			// navigation happens.
			assertEquals(page, tab(page, "Admin").click());
			assertEquals("The home tab's page.", content(page));
		}
	}

	@Test
	public void tabbedPane2GoesToTheTabsPageWithThatTabCurrent() throws Exception {
		try (WebClient client = Pages.client()) {
			// For tabbedPane2, news, local and world all point at pane2-news.jsf, and admin points
			// at pane2-home.jsf.
			HtmlPage page = Pages.load(client, "pane2-home.jsf");
			assertEquals("curBtnOff", tab(page, "Home").getAttribute("class"));
			page = tab(page, "News").click();
			assertTrue(page.getUrl().toString().endsWith("pane2-news.jsf"));
			assertEquals("The news page.", content(page));
			assertEquals("curBtnOff", tab(page, "News").getAttribute("class"));
			assertEquals("btnOff", tab(page, "Home").getAttribute("class"));
			// On this page the child list is shown through an element with the _iframe suffix,
			// which becomes visible after the arrow is clicked.
			HtmlElement frame = page.getHtmlElementById("panenews_itemsID_iframe");
			page.getHtmlElementById("panenews_arrowID").click();
			assertTrue(frame.isDisplayed());
		}
	}
}
