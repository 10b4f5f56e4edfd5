/*
 * Integration tests that drive the example input page in a scripted browser and check what the
 * capacity, time, date and selectItems components render and what a submit stores back. Each test
 * opens its own client through Pages and loads input.jsf, then either changes fields or selects
 * and asserts on the values. Submits go through the submit helper, and the page it returns
 * replaces the old reference. One test instead fetches the raw HTML 200 times in parallel to check
 * that concurrent renders stay separate.
 */
package com.alderia.jsf;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import com.gargoylesoftware.htmlunit.WebClient;
import com.gargoylesoftware.htmlunit.html.HtmlElement;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.html.HtmlSelect;
import com.gargoylesoftware.htmlunit.html.HtmlTextInput;

public class InputIT {

	private static String text(HtmlPage page, String id) {
		return page.getElementById(id).getTextContent();
	}

	private static HtmlSelect select(HtmlPage page, String name) {
		return (HtmlSelect) page.getElementByName(name);
	}

	/**
	 * The click answers with the server's new page, so callers must use the returned page and not
	 * the one they passed in.
	 */
	private static HtmlPage submit(HtmlPage page) throws Exception {
		return page.getHtmlElementById("form:submit").click();
	}

	@Test
	public void capacityInputConvertsBetweenUnitsAndBytes() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "input.jsf");
			HtmlTextInput number = (HtmlTextInput) page.getElementByName("form:capacity_number");
			// The bean starts at 1610612736 bytes, which is 1.5 × 1024³, so the field shows 1.50
			// with two decimals.
			assertEquals("1.50", number.getValueAttribute());
			// Choosing option 2 rewrites the number in the page's script without a submit: 1.5 ×
			// 1024 gives 1536.00.
			select(page, "form:capacity_unit").setSelectedAttribute("2", true);
			assertEquals("1536.00", number.getValueAttribute());

			select(page, "form:capacity_unit").setSelectedAttribute("4", true);
			number.setValueAttribute("1.5");
			page = submit(page);
			// With option 4 and 1.5, the posted value is 1.5 × 1024⁴ = 1649267441664 bytes.
			assertEquals("1649267441664", text(page, "form:capacityValue"));

			// A number that does not parse keeps the stored value.
			((HtmlTextInput) page.getElementByName("form:capacity_number")).setValueAttribute("1,5");
			page = submit(page);
			assertEquals("1649267441664", text(page, "form:capacityValue"));
		}
	}

	@Test
	public void inputTimeAndInputDatePostTheirSelections() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "input.jsf");
			// With no value the current hour (0-23) is preselected: the first hour of the 3-hour steps
			// not below it.
			int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
			// The hour options are eight steps of 3 (0 to 21). Hour 9 stays 9 because (9 + 2) / 3
			// × 3 = 9. Hour 10 gives 12. Hours 22 and 23 have no step at or above them, so 0 is
			// expected.
			String expected = hour > 21 ? "0" : String.valueOf((hour + 2) / 3 * 3);
			assertEquals(8, select(page, "form:time_hour").getOptionSize());
			assertEquals(expected, select(page, "form:time_hour").getSelectedOptions().get(0).getValueAttribute());
			assertEquals(4, select(page, "form:time_minute").getOptionSize());

			select(page, "form:time_hour").setSelectedAttribute("9", true);
			select(page, "form:time_minute").setSelectedAttribute("15", true);
			// The time has no stored value, so all three parts are set explicitly. The posted
			// result is zero-padded to 09:15:00.
			select(page, "form:time_second").setSelectedAttribute("0", true);
			// The date starts as 10:20:30 in the bean, and only its minute changes, so the hour 10
			// and second 30 must survive the post.
			select(page, "form:date_minute").setSelectedAttribute("45", true);
			page = submit(page);
			assertEquals("09:15:00", text(page, "form:timeValue"));
			assertEquals("10:45:30", text(page, "form:dateValue"));
		}
	}

	@Test
	public void selectItemsKeepsTheChosenValuesInOrder() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "input.jsf");
			// The bean's constructor puts b in the chosen list.
			assertEquals("[b]", text(page, "form:chosenValue"));
			// A selectItems without items after it has none chosen.
			assertEquals(0, ((HtmlSelect) page.getElementById("form:noItems_rightItems")).getOptionSize());
			((HtmlSelect) page.getElementById("form:items_leftItems")).setSelectedAttribute("c", true);
			((HtmlElement) page.getFirstByXPath("//input[@value='  >>  ']")).click();
			// After >> moves c, the right list holds b and c before any submit.
			assertEquals(2, ((HtmlSelect) page.getElementById("form:items_rightItems")).getOptionSize());
			page = submit(page);
			assertEquals("[b, c]", text(page, "form:chosenValue"));
			// A second submit with no changes must post the same list again and not lose or
			// duplicate it.
			page = submit(page);
			assertEquals("[b, c]", text(page, "form:chosenValue"));

			HtmlSelect right = (HtmlSelect) page.getElementById("form:items_rightItems");
			right.setSelectedAttribute("b", true);
			right.setSelectedAttribute("c", true);
			((HtmlElement) page.getFirstByXPath("//input[@value='  <<  ']")).click();
			page = submit(page);
			// Moving every chosen item back stores an empty list rather than keeping the previous
			// one.
			assertEquals("[]", text(page, "form:chosenValue"));
		}
	}

	@Test
	public void selectItemsRenderedAtOnceKeepTheirOwnItems() throws Exception {
		// 200 loads from eight threads, so renders overlap. Each copy must hold Beta exactly once,
		// meaning one render's items never leak into another's.
		String[] html = Pages.loadAtOnce(new String[] {"input.jsf"}, 200);
		for (int i = 0; i < html.length; i++) {
			assertEquals(1, Pages.count(html[i], ">Beta</option>"));
		}
	}

	@Test
	public void convertersShowSizesAndLabels() throws Exception {
		try (WebClient client = Pages.client()) {
			HtmlPage page = Pages.load(client, "input.jsf");
			// 1536 bytes / 1024 gives 1.50KB. 5368709120 is exactly 5 × 1024³, so it shows as 5GB
			// without decimals.
			assertEquals("1.50KB", text(page, "form:small"));
			assertEquals("5GB", text(page, "form:large"));
			assertEquals("RAID5", text(page, "form:raid5"));
			assertEquals("RAID1", text(page, "form:raid1"));
		}
	}
}
