/*
 * Holds caller-set paging counters and derives previous/next availability from currentPage and
 * totalPage alone; no setter keeps the counters consistent.
 */
package com.alderia.jsf.model;

public class Pager {
	
	
	
	private int currentPage;
	private int totalRow;
	private int currentRow;
	private int totalPage;
	
	
	public int getCurrentPage() {
		return currentPage;
	}
	public int getTotalRow() {
		return totalRow;
	}
	public int getCurrentRow() {
		return currentRow;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setTotalRow(int totalRow) {
		this.totalRow = totalRow;
	}
	public void setCurrentRow(int currentRow) {
		this.currentRow = currentRow;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	
	/**
	 * Page 1 or below, including the default 0, has no previous page.
	 */
	public boolean isHasPrev(){
		if(this.currentPage<=1){
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Page 3 of 3 has no next; an unset totalPage of 0 makes this false for any page.
	 */
	public boolean isHasNext(){
		if(this.currentPage>=totalPage){
			return false;
		}else{
			return true;
		}
	}
}
