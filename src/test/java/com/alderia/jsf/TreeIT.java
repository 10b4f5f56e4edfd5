/*
 * Checks that a tree folder opens on a click of its image, that the open state is written to a
 * cookie, and that reloading with the same client keeps it open.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class TreeIT {

	private static HtmlElement row(HtmlPage page, String text) {
		// Picks the innermost div containing the text, because it has no div inside it.
		return (HtmlElement) page.getFirstByXPath("//div[contains(.,'" + text + "') and not(div)]");
	}

	@Test
	public void closedFolderOpensOnClickAndStaysOpen() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tree.jsf");
			assertTrue(row(page, "[Docs]").isDisplayed());
			assertTrue(row(page, "a.txt").isDisplayed());
			assertFalse(row(page, "b.txt").isDisplayed());

			HtmlElement toggle = (HtmlElement) row(page, "[Old]").getFirstByXPath("img[@onclick]");
			toggle.click();
			assertTrue(row(page, "b.txt").isDisplayed());
			assertTrue(toggle.getAttribute("src").endsWith("minus_leaf.gif"));
			// The open state is kept in a cookie named after the form, tree and node path, with
			// the value expand.
			assertEquals("expand", client.getCookieManager().getCookie("form_tree_0_1_1_node").getValue());

			page = Pages.load(client, "tree.jsf");
			// The reload sends the cookie from the same client, so b.txt is still shown.
			assertTrue(row(page, "b.txt").isDisplayed());
		}
	}
}
