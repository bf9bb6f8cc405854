package com.lixin.commonlibrary.utils;

/** Page counter for paged lists; pages start at 1. */
public class PageUtils {
    private int page = 1;

    public int getCurrentPageForString() {
        return page;
    }

    public void setFirstPage() {
        page = 1;
    }

    public void nextPage() {
        page++;
    }

    /** One page back, never below the first: a page that failed to load is asked for again. */
    public void prevPage() {
        if (page > 1) page--;
    }
}
