/*
 * Browser tests for the tables page: pagers over 25, 20 and 0 rows, a pageNavigate that stores its
 * page and runs TablesBean.load, a tabledView whose row click posts a value and runs select, the
 * capacity bar, concurrent renders and a folding table. The rows helper condenses a table to its
 * first and last cell text, and the click helper follows the page a button answers with.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.DomNode;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

public class TablesIT {

	/** The first and last row the table shows, e.g. "Row 11-Row 20". */
	private static String rows(HtmlPage page, String tableId) {
		List cells = new ArrayList();
		for (Iterator it = page.getByXPath("//table[@id='" + tableId + "']//td").iterator(); it.hasNext();) {
			cells.add(((DomNode) it.next()).getTextContent());
		}
		// Only the first and last cell are kept. A table with no cells yields an empty string
		// instead of failing on get(0).
		return cells.isEmpty() ? "" : cells.get(0) + "-" + cells.get(cells.size() - 1);
	}

	private static HtmlPage click(HtmlPage page, String id) throws Exception {
		return page.getHtmlElementById(id).click();
	}

	@Test
	public void pagerWalksThePagesAndStaysOnTheLastOne() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tables.jsf");
			// 25 rows at 10 a page give three pages: 1-10, 11-20 and 21-25. The first page has no
			// prev button and the last has no next button.
			assertEquals("Row 1-Row 10", rows(page, "pagerForm:table25"));
			assertNull(page.getElementById("pagerForm:prev"));
			page = click(page, "pagerForm:next");
			assertEquals("Row 11-Row 20", rows(page, "pagerForm:table25"));
			page = click(page, "pagerForm:next");
			assertEquals("Row 21-Row 25", rows(page, "pagerForm:table25"));
			assertNull(page.getElementById("pagerForm:next"));
			page = click(page, "pagerForm:prev");
			assertEquals("Row 11-Row 20", rows(page, "pagerForm:table25"));

			page = click(page, "pager20Form:next");
			// With 20 rows the second page, 11-20, is the last. A further next must leave it
			// there.
			assertEquals("Row 11-Row 20", rows(page, "pager20Form:table20"));
			page = click(page, "pager20Form:next");
			assertEquals("Row 11-Row 20", rows(page, "pager20Form:table20"));

			// A table with no rows limit and no rows.
			page = click(page, "pager0Form:next");
			// A table with no rows renders no text even after next is pressed.
			assertEquals("", page.getHtmlElementById("pager0Form:table0").asNormalizedText());
		}
	}

	@Test
	public void pageNavigateSetsThePageAndRunsItsAction() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tables.jsf");
			page = click(page, "navForm:nav_next");
			assertTrue(page.asNormalizedText().contains("Current Page:2/5"));
			// TablesBean.load computes page 2 as (2 - 1) × 25 + 1 = 26 to min(50, 120) = 50.
			assertEquals("records 26-50", page.getElementById("navForm:slice").getTextContent());
			page = click(page, "navForm:nav_last");
			assertTrue(page.asNormalizedText().contains("Current Page:5/5"));
			// On page 5 the end is capped: 101 to min(125, 120) = 120.
			assertEquals("records 101-120", page.getElementById("navForm:slice").getTextContent());

			page = click(page, "navForm:bigNav_last");
			// A second navigator on the same form jumps to its own last page, 1000.
			assertTrue(page.asNormalizedText().contains("Current Page:1000/1000"));
		}
	}

	@Test
	public void tabledViewRowClickSetsTheValueAndRunsTheActionListener() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tables.jsf");
			// The row is found by its cell text LD 2.
			HtmlElement row = (HtmlElement) page.getFirstByXPath("//form[@id='viewForm']//tr[td='LD 2']");
			page = row.click();
			// The bean's select builds the message from the posted selected value, which comes
			// back as 2.
			assertEquals("selected 2", page.getElementById("viewForm:message").getTextContent());
			// The row is looked up again because the click returned a new page.
			row = (HtmlElement) page.getFirstByXPath("//form[@id='viewForm']//tr[td='LD 2']");
			assertTrue(((HtmlElement) row.getFirstByXPath("td")).getAttribute("background").endsWith("images/select.gif"));
		}
	}

	@Test
	public void capacityModeDrawsASegmentPerLogicalDrive() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tables.jsf");
			List segments = page.getByXPath("(//table[@class='bar'])[1]//td[@width]");
			assertEquals(3, segments.size());
			// LD 1 has 300 of a total capacity of 1000, so its segment is 30% wide.
			assertEquals("30%", ((HtmlElement) segments.get(0)).getAttribute("width"));
			assertEquals("background-color:#EF54DF;", ((HtmlElement) segments.get(0)).getAttribute("style"));
			assertEquals("background-color:#68F059;", ((HtmlElement) segments.get(1)).getAttribute("style"));
		}
	}

	@Test
	public void tabledViewsRenderedAtOnceKeepTheirOwnMode() throws Exception {
		// 200 overlapping renders of the same page. Each must keep one legend and one # header, so
		// two tabledViews never swap modes under load.
		String[] html = Pages.loadAtOnce(new String[] {"tables.jsf"}, 200);
		for (int i = 0; i < html.length; i++) {
			// Only the capacity view draws a legend, and only the normal view a "#" header.
			assertEquals(1, Pages.count(html[i], "Existing Logical Drive"));
			assertEquals(1, Pages.count(html[i], ">#</th>"));
		}
	}

	@Test
	public void foldTableStartsFoldedAndOpensOnClick() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "tables.jsf");
			assertTrue(page.asNormalizedText().contains("Details"));
			HtmlElement block = page.getHtmlElementById("fold_block");
			assertFalse(block.isDisplayed());
			// Clicking the fold image shows the block that starts hidden.
			page.getHtmlElementById("fold_image").click();
			assertTrue(block.isDisplayed());
		}
	}
}
