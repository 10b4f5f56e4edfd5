/*
 * Browser tests for the panes page: expandable sections fold through the image that names their
 * block, a link pane's label is a plain link, a tip box follows the pointer, a wait block appears
 * on submit, and a popup link opens a named window. Each test loads panes.jsf in a fresh client
 * with script errors failing the test.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.WebWindow;
import com.gargoylesoftware.htmlunit.html.HtmlAnchor;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class PanesIT {

	@Test
	public void expandablePaneSectionsFoldOnTheirBall() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "panes.jsf");
			assertTrue(page.asNormalizedText().contains("General"));
			// The page must show General and never the literal text pane.general.
			assertFalse(page.asNormalizedText().contains("pane.general"));
			HtmlElement block = page.getHtmlElementById("general_block");
			// The toggle is found as the image whose onclick mentions the block's id.
			HtmlElement ball = (HtmlElement) page.getFirstByXPath("//img[contains(@onclick,'general_block')]");
			ball.click();
			assertFalse(block.isDisplayed());
			// Folding one section leaves the others shown.
			assertTrue(page.getHtmlElementById("advanced_block").isDisplayed());
			// A second click on the same image unfolds the block again.
			ball.click();
			assertTrue(block.isDisplayed());
		}
	}

	@Test
	public void expandableLinkPaneLabelsLinkToItsHref() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "panes.jsf");
			HtmlAnchor label = page.getAnchorByText("Tables");
			// The label is an ordinary anchor to tables.jsf, while the separate image still folds
			// the block.
			assertEquals("tables.jsf", label.getHrefAttribute());
			((HtmlElement) page.getFirstByXPath("//img[contains(@onclick,'tables_block')]")).click();
			assertFalse(page.getHtmlElementById("tables_block").isDisplayed());
		}
	}

	@Test
	public void panelTipShowsItsBoxWhileThePointerIsOverItsChild() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "panes.jsf");
			HtmlElement box = page.getHtmlElementById("tip1");
			HtmlElement child = page.getHtmlElementById("disk1");
			assertFalse(box.isDisplayed());
			child.mouseOver();
			assertTrue(box.isDisplayed());
			// Only the tip whose child is under the pointer opens; tip2 stays hidden.
			assertFalse(page.getHtmlElementById("tip2").isDisplayed());
			child.mouseOut();
			box.mouseOver();
			// Moving from the child onto the box keeps the box open. The wait lets any
			// timer-driven hide run before checking.
			client.waitForBackgroundJavaScript(1000);
			assertTrue(box.isDisplayed());
			box.mouseOut();
			client.waitForBackgroundJavaScript(1000);
			// Leaving the box hides it once the background scripts have run.
			assertFalse(box.isDisplayed());
		}
	}

	@Test
	public void pleaseWaitShowsWhileTheFormSubmits() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "panes.jsf");
			HtmlElement block = page.getHtmlElementById("pleasewaitdiv");
			assertFalse(block.isDisplayed());
			assertTrue(block.getTextContent().contains("Please wait..."));
			page.getHtmlElementById("waitForm:submit").click();
			// The display value is read from the element's inline style on the page that was
			// clicked.
			assertEquals("block", block.getStyleElement("display").getValue());
		}
	}

	@Test
	public void popupLinkOpensAWindowOnItsValue() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "panes.jsf");
			((HtmlElement) page.getFirstByXPath("//span[contains(@onclick,'window.open')]")).click();
			// The popup link opens a window named help.
			WebWindow popup = client.getWebWindowByName("help");
			assertTrue(popup.getEnclosedPage().getUrl().toString().endsWith("/help.html"));
		}
	}
}
