package com.alderia.jsf.example;

import com.alderia.jsf.model.TabNode;

/**
 * The example tabs: home, news (local, world) and a disabled admin tab. tabbedPane includes
 * the pages under /tabs; tabbedPane2 goes to the pane2 pages.
 */
public class TabsBean {

  public TabNode getRoot() {
    return tabs("/tabs/home.jsp", "/tabs/news.jsp", "/tabs/local.jsp", "/tabs/world.jsp", "/tabs/admin.jsp");
  }

  public TabNode getPages() {
    return tabs("pane2-home.jsf", "pane2-news.jsf", "pane2-news.jsf", "pane2-news.jsf", "pane2-home.jsf");
  }

  private TabNode tabs(String home, String news, String local, String world, String admin) {
    TabNode root = new TabNode("root", null, "root", null, null, false);
    TabNode newsTab = new TabNode("tab", news, "news", "tab.news", "tab.news.tip", false);
    root.addChild(new TabNode("tab", home, "home", "tab.home", null, false));
    root.addChild(newsTab);
    root.addChild(new TabNode("tab", admin, "admin", "Admin", null, true));
    newsTab.addChild(new TabNode("tab", local, "local", "Local", null, false));
    newsTab.addChild(new TabNode("tab", world, "world", "World", null, false));
    return root;
  }
}
