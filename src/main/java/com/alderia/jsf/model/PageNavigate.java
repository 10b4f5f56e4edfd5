/*
 * Holds paging state for a list of records. The public constructor normalizes its inputs and
 * derives the page count and the 1-based index of the first record on the current page. The
 * setters only store the value they are given and recompute nothing.
 */
package com.alderia.jsf.model;

public class PageNavigate {

  private int totalRecord;

  private int pageSize;

  private int currentPage;

  private int pageCount;

  private int currentRecord;

  private PageNavigate() {

  }

  public PageNavigate(int totalRecord, int pageSize, int currentPage) {
    // A negative total becomes 0, a page size of zero or less becomes 25, and a page number below
    // 1 becomes page 1.
    if (totalRecord < 0) totalRecord = 0;
    if (pageSize <= 0) pageSize = 25;
    if (currentPage <= 0) currentPage = 1;
    this.totalRecord = totalRecord;
    this.pageSize = pageSize;
    this.currentPage = currentPage;
    // Ceiling division: 53 records at 25 per page give 2 + 1 = 3 pages, and 0 records give 0
    // pages.
    this.pageCount = totalRecord / pageSize + (totalRecord % pageSize != 0 ? 1 : 0);
    // First record of the current page, 1-based: page 3 at size 25 gives 51. The page number is
    // kept as given even when it is beyond pageCount.
    this.currentRecord = totalRecord != 0 ? pageSize * (currentPage - 1) + 1 : 0;
  }

  /**
   * Copies all five values exactly as given, with none of the public constructor's checks or
   * derivations.
   */
  private PageNavigate(int totalRecord, int pageSize, int currentPage, int pageCount,
      int currentRecord) {
    this.totalRecord = totalRecord;
    this.pageSize = pageSize;
    this.currentPage = currentPage;
    this.pageCount = pageCount;
    this.currentRecord = currentRecord;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  public int getCurrentRecord() {
    return currentRecord;
  }

  public int getPageCount() {
    return pageCount;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getTotalRecord() {
    return totalRecord;
  }

  /**
   * Changing a field here leaves pageCount and currentRecord as they were; they are not derived
   * again.
   */
  public void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public void setCurrentRecord(int currentRecord) {
    this.currentRecord = currentRecord;
  }

  public void setPageCount(int pageCount) {
    this.pageCount = pageCount;
  }

  public void setPageSize(int pageSize) {
    this.pageSize = pageSize;
  }

  public void setTotalRecord(int totalRecord) {
    this.totalRecord = totalRecord;
  }

  public boolean isFirstPage() {
    return this.currentPage == 1;
  }

  public boolean isLastPage() {
    // With zero records pageCount is 0, so page 1 counts as the first page but not as the last.
    return this.currentPage == this.pageCount;
  }  
}
