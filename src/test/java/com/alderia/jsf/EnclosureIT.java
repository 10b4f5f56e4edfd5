/*
 * HtmlUnit integration tests that load enclosure.jsf through the Pages helper and check the markup
 * and behaviour it produces. They cover the LED image chosen for each drive, the locate URLs that
 * drive clicks lead to, the topology lines and port tooltip, balanced tables when pdCount is not a
 * number, and that pages rendered concurrently in two modes keep their own output.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class EnclosureIT {

	/**
	 * Returns only the file name of the image's src, cutting at the last '/', so "img/ledRed6.gif"
	 * gives "ledRed6.gif" whatever the image path.
	 */
	private static String led(HtmlPage page, String id) {
		String src = page.getHtmlElementById(id).getAttribute("src");
		return src.substring(src.lastIndexOf('/') + 1);
	}

	@Test
	public void ledsFollowTheDriveStatuses() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "enclosure.jsf");
			// Each assertion compares the LED image file name for one element id with the image
			// expected for that drive.
			assertEquals("ledGreen6.gif", led(page, "ledb1"));
			assertEquals("ledRed6.gif", led(page, "ledb2"));
			assertEquals("ledYellow6.gif", led(page, "ledb3"));
			assertEquals("ledGreen6flash.gif", led(page, "leda4"));
			assertEquals("ledGray6.gif", led(page, "ledb6"));
			assertEquals("ledGray6.gif", led(page, "ledb7"));

			assertEquals("ledGreen6.gif", led(page, "ledb1_1"));
			assertEquals("ledGray6.gif", led(page, "ledb1_2"));
			assertEquals("ledRed6.gif", led(page, "ledb2_1"));
			assertEquals("ledYellow6.gif", led(page, "ledb2_2"));
		}
	}

	@Test
	public void highlightedDrivesFlashAndLocateOnClick() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "enclosure.jsf");
			assertEquals("ledGreen6flash.gif", led(page, "ledb5"));
			assertEquals("ledGreen6flash.gif", led(page, "ledb1_3"));
			// The click follows the drive's link, and the resulting URL must end with the locate
			// action for deviceID 5.
			HtmlPage located = page.getHtmlElementById("pdimg5").click();
			assertTrue(located.getUrl().toString().endsWith("/enclosure.jsf?action=locate&deviceID=5"));
			// The page is loaded again because the first click navigated away from it.
			located = Pages.load(client, "enclosure.jsf").getHtmlElementById("pdimg1_3").click();
			assertTrue(located.getUrl().toString().endsWith("/enclosure.jsf?action=locate&deviceID=103"));
		}
	}

	@Test
	public void diskArrayClickLocatesTheArray() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "enclosure.jsf?mode=diskArray");
			HtmlPage located = page.getHtmlElementById("pdimg5").click();
			// In diskArray mode the locate URL ends after action=locate, with no deviceID.
			assertTrue(located.getUrl().toString().endsWith("/enclosure.jsf?action=locate"));
		}
	}

	@Test
	public void sasTopologyDrawsItsLinesAndPortTooltips() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "enclosure.jsf");
			List lines = page.getByXPath("//div[@id='divTopology']/div");
			// Exactly two line divs, the first green and the second red.
			assertEquals(2, lines.size());
			assertTrue(((HtmlElement) lines.get(0)).getAttribute("style").contains("background-color:#00FF00"));
			assertTrue(((HtmlElement) lines.get(1)).getAttribute("style").contains("background-color:#FF0000"));

			// Each port's div stands in the enclosure's cell, not inside the div before it.
			assertEquals(8, page.getByXPath("//img[starts-with(@id,'port')][parent::div/parent::td]").size());

			// Hovering the port must make the overDiv tooltip visible.
			page.getHtmlElementById("port2_1_1").mouseOver();
			HtmlElement tip = page.getHtmlElementById("overDiv");
			assertTrue(tip.isDisplayed());
			// The tip holds an apostrophe and a line break, which the script quotes.
			assertEquals("Expander 1's port 1", tip.asNormalizedText());
		}
	}

	@Test
	public void aPdCountThatIsNoNumberLeavesTheMarkupWhole() throws Exception {
		try (WebClient client = Pages.client()) {
			String html = Pages.load(client, "enclosure.jsf?pdCount=x").getWebResponse().getContentAsString();
			// Equal counts of opening and closing table tags show the non-numeric pdCount left no
			// table unclosed.
			assertEquals(Pages.count(html, "<table"), Pages.count(html, "</table>"));
		}
	}

	@Test
	public void pagesRenderedAtOnceKeepTheirOwnMode() throws Exception {
		String[] html = Pages.loadAtOnce(new String[] {"enclosure.jsf", "enclosure.jsf?mode=diskArray"}, 200);
		for (int i = 0; i < html.length; i++) {
			// The two URLs alternate in the results, so each odd index holds a diskArray page.
			boolean array = i % 2 == 1;
			// The captions of enclosure and enclosureFrontView, and sasTopology's failed line.
			assertEquals(array ? 2 : 0, Pages.count(html[i], "locate the array"));
			assertEquals(array ? 0 : 1, Pages.count(html[i], "jg.setColor(\"#FF0000\")"));
		}
	}
}
