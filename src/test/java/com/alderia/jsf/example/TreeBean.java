/*
 * Builds a small fixed tree of folder and file nodes for an example, making new nodes on every
 * getRoot call so that each caller gets its own tree.
 */
package com.alderia.jsf.example;

import com.alderia.jsf.model.TreeNode;

/**
 * The example tree: Root / Docs (a.txt, Old (closed: b.txt)), readme.txt.
 */
public class TreeBean {

  public TreeNode getRoot() {
    TreeNode root = new TreeNode("folder", "Root", true);
    TreeNode docs = new TreeNode("folder", "Docs", true);
    // Old is the only node built with false as its third argument, which is why the class comment
    // shows it as closed.
    TreeNode old = new TreeNode("folder", "Old", false);
    root.addChild(docs);
    root.addChild(new TreeNode("file", "readme.txt", true));
    docs.addChild(new TreeNode("file", "a.txt", true));
    docs.addChild(old);
    old.addChild(new TreeNode("file", "b.txt", true));
    return root;
  }
}
