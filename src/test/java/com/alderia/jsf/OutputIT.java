/*
 * Checks the output page: processBar renders as three images served from the processBar resource
 * path, and write puts its value into a div escaped, not as markup.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.HtmlImage;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class OutputIT {

	@Test
	public void processBarDrawsHeadBodyAndTail() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "output.jsf");
			List images = page.getByXPath("//img[contains(@src,'processBar.ProcessBarRenderer')]");
			assertEquals(3, images.size());
			assertTrue(((HtmlImage) images.get(0)).getSrcAttribute().endsWith("images/bar_head.gif"));
			assertEquals("38%", ((HtmlImage) images.get(1)).getAttribute("width"));
			assertTrue(((HtmlImage) images.get(2)).getSrcAttribute().endsWith("images/bar_tail.gif"));
		}
	}

	@Test
	public void writeEscapesTheValueInsideADiv() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "output.jsf");
			// Finds the first div that follows the h3 whose text is write.
			DomNode div = (DomNode) page.getFirstByXPath("//h3[.='write']/following-sibling::div[1]");
			assertEquals("<b>bold</b> & co", div.getTextContent());
			// The text equals the raw markup and the div has no b child, so the tags were escaped
			// and not parsed.
			assertEquals(0, div.getByXPath("b").size());
		}
	}
}
